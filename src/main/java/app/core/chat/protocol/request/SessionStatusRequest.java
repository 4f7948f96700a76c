/*
 * Request of protocol type 135 that reports a status number for a message session id; both values
 * are set once in the constructor and there are no setters.
 */
package app.core.chat.protocol.request;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

@JsonClass(type = 135)
public final class SessionStatusRequest extends MessageContent {

    @JsonField(value = "status")
    private int status;

    @JsonField(value = "msgSessionId")
    private String msgSessionId;

    public SessionStatusRequest(String msgSessionId, int status) {
        this.msgSessionId = msgSessionId;
        this.status = status;
    }
}
