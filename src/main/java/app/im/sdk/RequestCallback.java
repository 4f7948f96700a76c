package app.im.sdk;

/**
 * The result of a request: a code (200 on success), what came back, and the error if one was
 * thrown.
 */
public abstract class RequestCallback<T> {
    public abstract void onResult(int code, T result, Throwable exception);
}
