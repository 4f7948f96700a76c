package app.im.sdk;

/**
 * The result of a request: a code (200 on success), what came back, and the error if one was
 * thrown. A request whose status changes hears of it before its result.
 */
public abstract class RequestCallback<T> {
    public abstract void onResult(int code, T result, Throwable exception);

    public void onStatusChanged(int status) {
    }
}
