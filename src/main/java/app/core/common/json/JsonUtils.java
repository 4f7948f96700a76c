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
}
