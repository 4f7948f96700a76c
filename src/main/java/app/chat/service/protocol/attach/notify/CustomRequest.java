package app.chat.service.protocol.attach.notify;

import android.content.Context;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

/**
 * The server's prompt that the request waits for a staff group: the chat shows it, and the user's
 * next message asks for the group of the session source. It is marked once that request went out.
 */
@JsonClass(type = 90)
public class CustomRequest extends MessageContent {
    @JsonField("message")
    private String text;

    private boolean requested;

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getSummary(Context context) {
        return text;
    }

    public boolean isRequested() {
        return requested;
    }

    public void markRequested() {
        requested = true;
    }
}
