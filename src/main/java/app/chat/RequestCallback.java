package app.chat;

/**
 * The result of a request that the chat list makes for a card.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
