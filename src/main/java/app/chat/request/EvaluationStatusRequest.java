/*
 * A type-62 protocol content carrying a message id under "msgid" and the user's rating under
 * "evaluation"; the codec writes the rating even when unset, as 0.
 */
package app.chat.request;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

/**
 * The user rates a robot answer's message: 2 useful, 3 useless.
 */
@JsonClass(type = 62)
public class EvaluationStatusRequest extends MessageContent {
    @JsonField("msgid")
    private String name;

    @JsonField("evaluation")
    private int status;

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
