package app.chat.service.core;

import app.chat.service.ChatService;
import app.core.chat.protocol.MessageContent;
import app.im.sdk.AbortableFuture;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.session.model.MessageView;

/**
 * Sends protocol requests to the customer-service server.
 */
public final class RequestManager {
    private RequestManager() {
    }

    /**
     * Sends a request for the session of the given account; the future's callback hears the
     * server's code. The server answers every request at once, so there is nothing to hold it for
     * (third argument).
     */
    public static AbortableFuture<String> send(MessageContent content, String account, boolean hold) {
        return ChatService.getInstance().request(content);
    }

    /** Sends a message of the user. */
    public static void sendMessage(MessageView message) {
        ServiceRegistry.getService(MessageService.class).sendMessage(message, false, false);
    }

    /** The account of the service that the user chats with. */
    public static String getSessionId() {
        return ChatService.getInstance().getAccount();
    }
}
