package app.sdk.chat.message.event;

import android.content.Context;
import android.text.TextUtils;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;
import app.resources.drawable.StringResourceIds;
import app.sdk.chat.message.setting.EvaluationConfig;

/**
 * The service's invitation to evaluate a session, shown as a bubble with a button. It says how
 * often the session was evaluated already, whether that evaluation may be changed (modifiable,
 * and locked in), and this device marks it evaluated once the user evaluated through it. Its id
 * is the time it was made.
 */
@JsonClass(type = 56)
public class EvaluationRequest extends MessageContent {
    @JsonField("id")
    private long id;

    @JsonField("sessionid")
    private long requestId;

    @JsonField("time")
    private long time;

    @JsonField("message")
    private String text;

    @JsonField("evaluation")
    private EvaluationConfig config;

    @JsonField("count")
    private int evaluateCount;

    @JsonField("modifiable")
    private boolean modifiable;

    @JsonField("locked")
    private boolean locked;

    @JsonField("evaluated")
    private boolean evaluated;

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getSummary(Context context) {
        return getDisplayText(context).toString();
    }

    public CharSequence getDisplayText(Context context) {
        return TextUtils.isEmpty(text) ? context.getString(StringResourceIds.ysf_evaluation_message_item_text) : text;
    }

    public long getId() {
        return id;
    }

    /** The numeric id of the session to evaluate. */
    public long getRequestId() {
        return requestId;
    }

    public long getTime() {
        return time;
    }

    public EvaluationConfig getConfig() {
        return config;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public void markEvaluated() {
        evaluated = true;
    }
}
