package app.chat.service.protocol.attach.notify;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

/**
 * The server's word on a staff request after its answer: 301 in session, 302 no staff, 303 the
 * staff asked for is not there.
 */
@JsonClass(type = 15)
public class StaffResult extends MessageContent {
    @JsonField("code")
    private int code;

    @JsonField("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
