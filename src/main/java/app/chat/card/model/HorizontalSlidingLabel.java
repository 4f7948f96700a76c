/*
 * A card model tagged as horizontal_sliding_label, based on BaseJsonModel rather than
 * BaseCustomMessage. It holds a list of ItemInfo entries with a shared ActionInfo, plus an
 * expanded flag that expand turns on. It keeps the JSON handed to setJson and gives it back
 * through toJson with the id written in.
 */
package app.chat.card.model;

import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.chat.cardinfo.ActionInfo;
import app.chat.cardinfo.ItemInfo;
import app.task.message.json.BaseJsonModel;
import app.core.common.json.JsonUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 卡片：horizontal_sliding_label
 */

@ModelType(value = "horizontal_sliding_label")
public class HorizontalSlidingLabel extends BaseJsonModel {


    @JsonField(value = "list")
    private List<ItemInfo> list;

    @JsonField(value = "action")
    private ActionInfo action;

    private transient JSONObject json;

    private boolean expanded = false;

    @Override
    protected void setJson(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the stored object itself, not a copy, so each call writes id into it. With no stored
     * JSON, a new object holding only id is returned.
     */
    public final JSONObject toJson() {
        JSONObject json = this.json == null ? new JSONObject() : this.json;
        JsonUtils.put(json, "id", getId());
        return json;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    /**
     * One-way: nothing here sets expanded back to false.
     */
    public final void expand() {
        this.expanded = true;
    }

    public final List<ItemInfo> getList() {
        return list;
    }

    public final ActionInfo getAction() {
        return action;
    }

}
