package app.task.message.json;

import android.content.Context;

import app.chat.annotation.ModelType;
import app.chat.content.ContentCodec;
import app.core.chat.protocol.MessageContent;
import app.core.common.json.JsonUtils;
import app.sdk.model.json.base.JsonEntity;
import app.task.message.ActionMessage;

import org.json.JSONObject;

/**
 * A bot template: its @ModelType is the template's "id", and its @JsonField fields are read from
 * the template's JSON. Sent with an action, it goes to the server as that action.
 */
public abstract class BaseJsonModel extends MessageContent {
    private final JsonEntity message = new JsonEntity();
    private ActionMessage action;

    /** Reads the template's fields, then hands the template to setJson. */
    public final void fromJson(JSONObject json) {
        message.json = json;
        ContentCodec.getInstance().read(this, json);
        setJson(json);
    }

    protected void setJson(JSONObject json) {
    }

    /** The template's JSON as it came, where the card keeps its own state. */
    public Object getMessage() {
        return message;
    }

    public String getId() {
        ModelType type = getClass().getAnnotation(ModelType.class);
        return type == null ? null : type.value();
    }

    /** The template: the fields and the id. */
    public JSONObject getTemplate() {
        JSONObject json = ContentCodec.getInstance().write(this);
        JsonUtils.put(json, "id", getId());
        return json;
    }

    public void setAction(ActionMessage action) {
        this.action = action;
    }

    @Override
    protected JSONObject toJsonObject(boolean serverJson) {
        return action != null ? ContentCodec.getInstance().write(action) : getTemplate();
    }

    @Override
    public String getSummary(Context context) {
        return action != null ? action.getSummary(context) : null;
    }
}
