package app.im.sdk;

/**
 * Hears the events of a service that it is registered with.
 */
public interface Observer<T> {
    void onEvent(T event);
}
