package app.core.common.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers that leave the object as it was when a value can't be put.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static void putBoolean(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // the key is null
        }
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException | NullPointerException e) {
            // no object, or the key is null
        }
    }

    /** The text of a key, or null when the object or the key is missing. */
    public static String getString(JSONObject json, String key) {
        return json == null || !json.has(key) || json.isNull(key) ? null : json.optString(key);
    }

    public static void putLong(JSONObject json, String key, long value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // the key is null
        }
    }

    /** 0 when the object or the value is missing. */
    public static long getLong(JSONObject json, String key) {
        return json == null ? 0 : json.optLong(key);
    }

    /** The object of a JSON text, or null when it is none. */
    public static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public static int getInt(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key);
    }


    /** The array that a JSON text holds, or null when it holds none. */
    public static JSONArray getArray(String json) {
        try {
            return json == null ? null : new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject getObject(JSONArray array, int index) {
        return array.optJSONObject(index);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return json != null && json.optBoolean(key);
    }
}
