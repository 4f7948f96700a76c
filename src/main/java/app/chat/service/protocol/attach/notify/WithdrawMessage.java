package app.chat.service.protocol.attach.notify;

import android.content.Context;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

/**
 * A staff member withdrew one of their messages; the notice that replaces it shows the text.
 */
@JsonClass(type = 28)
public class WithdrawMessage extends MessageContent {
    @JsonField("msgId")
    private String messageId;

    @JsonField("text")
    private String text;

    @Override
    public String getSummary(Context context) {
        return text;
    }

    public String getText() {
        return text;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
