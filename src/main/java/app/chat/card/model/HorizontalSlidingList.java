/*
 * A card model tagged as horizontal_sliding_list that maps only its label and keeps the JSON
 * passed to setJson, so callers can read other keys from getJson.
 */
package app.chat.card.model;

import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

import org.json.JSONObject;

/**
 * 卡片：horizontalSlidingList
 */

@ModelType(value = "horizontal_sliding_list")
public class HorizontalSlidingList extends BaseCustomMessage {
    @JsonField(value = "label")
    private String label;
    private transient JSONObject json;

    public final String getLabel() {
        return label;
    }

    @Override
    protected void setJson(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns null until setJson has run.
     */
    public final JSONObject getJson() {
        return json;
    }
}
