/*
 * Content of protocol type 6 describing the evaluation state of a session. It holds the session
 * id, the evaluation value, the close reason, whether the prompt popped up on its own, plain and
 * rich text, and an invite text. It also records locally whether the user clicked to request
 * again.
 */
package app.core.chat.protocol.robot;

import android.content.Context;
import android.text.TextUtils;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;
import app.core.common.json.JsonUtils;

import org.json.JSONObject;

@JsonClass(type = 6)
public class EvaluateResult extends MessageContent {

    @JsonField(value = "sessionid")
    private long sessionId;

    @JsonField(value = "evaluate")
    private int evaluate;

    // 会话关闭原因
    @JsonField(value = "close_reason")
    private int closeReason;

    // 是否是自动弹出
    @JsonField(value = "evaluation_auto_popup")
    private int evaluationAutoPopup;

    @JsonField(value = "message")
    private String message;

    @JsonField(value = "richmessage")
    private String richMessage;

    @JsonField(value = "messageInvite")
    private String messageInvite;

    /**
     * 是否点击了“重新请求”
     */
    @JsonField(value = "isclickrerequest")
    private boolean clickedRerequest = false;

    @Override
    protected JSONObject toJsonObject(boolean serverJson) {
        JSONObject object = super.toJsonObject(serverJson);
        JsonUtils.putBoolean(object, "isclickrerequest", clickedRerequest);

        return super.toJsonObject(serverJson);
    }

    /**
     * Always shown in the message list.
     */
    @Override
    public boolean isVisible() {
        return true;
    }

    /**
     * Uses only the plain message; the rich text never appears in the summary.
     */
    @Override
    public String getSummary(Context context) {
        return message;
    }

    public final long getSessionId() {
        return sessionId;
    }

    public final int getEvaluate() {
        return evaluate;
    }

    public final int getCloseReason() {
        return closeReason;
    }

    /**
     * Only the value 1 counts: 1 gives true, while 0, 2 or any other value gives false.
     */
    public final boolean isAutoPopup() {
        return evaluationAutoPopup == 1;
    }

    /**
     * Prefers the rich text. When richMessage is null or empty, it falls back to message, which
     * may itself be null.
     */
    public final String getDisplayMessage() {
        return TextUtils.isEmpty(richMessage) ? message : richMessage;
    }

    public final boolean isClickedRerequest() {
        return clickedRerequest;
    }

    /**
     * One-way switch; no method sets the flag back to false.
     */
    public final void markClickedRerequest() {
        clickedRerequest = true;
    }

    public final String getMessageInvite() {
        return messageInvite;
    }

}
