package app.chat.service.protocol.attach.notify;

import android.content.Context;

import app.core.chat.protocol.MessageContent;

/**
 * A tip that this device keeps in the chat when no staff member can take the session.
 */
public class StaffRequest extends MessageContent {
    private String text;

    @Override
    public String getSummary(Context context) {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
