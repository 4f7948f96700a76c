package app.chat.service.core;

import app.chat.service.ChatService;
import app.core.chat.protocol.MessageContent;
import app.im.sdk.AbortableFuture;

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
}
