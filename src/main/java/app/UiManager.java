package app;

/**
 * Holds the app's listener of the chat's screens, when the app has one.
 */
public final class UiManager {
    private static final UiManager INSTANCE = new UiManager();
    private Object listener;

    public static UiManager getInstance() {
        return INSTANCE;
    }

    public Object getListener() {
        return listener;
    }
}
