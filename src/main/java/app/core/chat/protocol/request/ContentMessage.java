/*
 * Message content of protocol type 24 that pairs a text body with the id of the session it belongs
 * to.
 */
package app.core.chat.protocol.request;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

@JsonClass(type = 24)
public class ContentMessage extends MessageContent {

    @JsonField(value = "sessionid")
    private long sessionId;

    @JsonField(value = "content")
    private String content;

    /**
     * sessionId stays 0 until this is called.
     */
    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

}
