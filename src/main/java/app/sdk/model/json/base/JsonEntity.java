package app.sdk.model.json.base;

import app.core.common.json.JsonUtils;

import org.json.JSONObject;

/**
 * The JSON that a message keeps of its content; extras put here stay with the message.
 */
public class JsonEntity {
    public JSONObject json = new JSONObject();

    public void putExtra(String key, Object value) {
        JsonUtils.put(json, key, value);
    }
}
