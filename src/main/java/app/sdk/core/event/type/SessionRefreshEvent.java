package app.sdk.core.event.type;

import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.session.model.MessageView;

/**
 * A message of a session changed: the store keeps it, and with notify the chat shows it again.
 */
public class SessionRefreshEvent {
    public void post(MessageView message, boolean notify) {
        ServiceRegistry.getService(MessageService.class).updateMessage(message, notify);
    }
}
