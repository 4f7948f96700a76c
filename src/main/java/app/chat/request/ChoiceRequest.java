package app.chat.request;

import android.content.Context;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

/**
 * The user asks the robot one of the questions its answer listed: the question's id and text, and
 * the answer's message.
 */
@JsonClass(type = 61)
public class ChoiceRequest extends MessageContent {
    @JsonField("id")
    private long id;

    @JsonField("text")
    private String text;

    @JsonField("msgid")
    private String name;

    @Override
    public String getSummary(Context context) {
        return text;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setName(String name) {
        this.name = name;
    }
}
