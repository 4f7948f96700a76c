package app.chat.service.protocol.attach.notify;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

/**
 * The staff member of a session changed their status.
 */
@JsonClass(type = 59)
public class StaffStatus extends MessageContent {
    @JsonField("sessionid")
    private long sessionId;

    public long getSessionId() {
        return sessionId;
    }
}
