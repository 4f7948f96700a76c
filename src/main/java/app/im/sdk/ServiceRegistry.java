package app.im.sdk;

import app.chat.service.ChatService;

/**
 * Hands out the chat client's services by their interface.
 */
public final class ServiceRegistry {
    private ServiceRegistry() {
    }

    public static <T> T getService(Class<T> service) {
        return service.cast(ChatService.getInstance());
    }
}
