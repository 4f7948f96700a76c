package app.chat.request;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

/**
 * The user's remark on a robot answer's message that did not help.
 */
@JsonClass(type = 63)
public class EvaluateRequest extends MessageContent {
    @JsonField("msgid")
    private String name;

    @JsonField("content")
    private String content;

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
