package app.chat.service.protocol.attach.notify;

import app.core.chat.protocol.MessageContent;

/**
 * The content of a message that waits for a staff group; it is marked once the request for it
 * went out.
 */
public class CustomRequest extends MessageContent {
    private boolean requested;

    public void markRequested() {
        requested = true;
    }
}
