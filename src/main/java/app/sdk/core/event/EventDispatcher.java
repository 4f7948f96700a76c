package app.sdk.core.event;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat's events, one instance of each event class; posting one tells the chat of a change.
 */
public final class EventDispatcher {
    private static final Map<Class<?>, Object> events = new HashMap<>();

    private EventDispatcher() {
    }

    public static synchronized <T> T get(Class<T> type) {
        Object event = events.get(type);
        if (event == null) {
            try {
                event = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            events.put(type, event);
        }
        return type.cast(event);
    }
}
