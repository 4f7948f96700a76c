package app.im.sdk;

/**
 * A request on its way: its callback hears the result, unless it was aborted.
 */
public class AbortableFuture<T> {
    private RequestCallback<T> callback;
    private boolean aborted;

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
    }

    public void abort() {
        aborted = true;
    }

    /** Hands the result to the callback. */
    public void complete(int code, T result, Throwable exception) {
        if (!aborted && callback != null) {
            callback.onResult(code, result, exception);
        }
    }
}
