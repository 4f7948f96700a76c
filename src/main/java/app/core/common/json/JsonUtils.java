package app.core.common.json;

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
}
