package app.task.message;

import android.content.Context;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

import org.json.JSONObject;

/**
 * What the user did on a bot card: the action's target and params, the label that the user sees
 * as sent, and the template that the action answers.
 */
@JsonClass(type = 122)
public class ActionMessage extends MessageContent {
    @JsonField("target")
    private String target;

    @JsonField("params")
    private String params;

    @JsonField("label")
    private String label;

    @JsonField("type")
    private String type;

    @JsonField("template")
    private JSONObject template;

    public void setTarget(String target) {
        this.target = target;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTemplate(JSONObject template) {
        this.template = template;
    }

    @Override
    public String getSummary(Context context) {
        return label;
    }
}
