package app.sdk.chat.message.notice;

import android.content.Context;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

/**
 * The server's word on the user's place in the queue; the chat shows it as a bubble whose button
 * leaves the queue while the user still waits.
 */
@JsonClass(type = 22)
public class QueueItem extends MessageContent {
    @JsonField("message")
    private String text;

    @JsonField("queueing")
    private boolean queueing;

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getSummary(Context context) {
        return text;
    }

    public String getText() {
        return text;
    }

    public boolean isQueueing() {
        return queueing;
    }

    /** The user left the queue: the bubble's button is done. */
    public void clearQueue() {
        queueing = false;
    }
}
