package app.chat.action2;

/**
 * Callback held by an ActionConfig; it takes no arguments and returns nothing.
 */
public interface Action {
    void run();

    /** The user left the queue. */
    void onQueueQuit();

    /** The user leaves the chat while queued, staying in the queue. */
    void onLeave();
}
