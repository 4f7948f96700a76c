/*
 * Content of protocol type 26 for leaving a session, holding the session id and an optional notice
 * text.
 */
package app.core.chat.protocol.request;

import android.content.Context;
import android.text.TextUtils;

import app.resources.drawable.StringResourceIds;
import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

@JsonClass(type = 26)
public class QuitSessionMessage extends MessageContent {

    // 退出的会话ID
    @JsonField(value = "sessionid")
    private long sessionId;

    // 文字提示，直接展示；空则展示默认文案
    @JsonField(value = "message")
    private String message;

    /**
     * Prefers the notice text. When it is null or empty, the summary is the default string
     * resource wrapped in square brackets, as "[" plus that text plus "]".
     */
    @Override
    public String getSummary(Context context) {
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        return "[" + context.getString(StringResourceIds.ysf_msg_quit_session_tips) + "]";
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
