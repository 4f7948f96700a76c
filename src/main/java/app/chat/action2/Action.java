package app.chat.action2;

/**
 * Callback held by an ActionConfig; it takes no arguments and returns nothing.
 */
public interface Action {
    void run();
}
