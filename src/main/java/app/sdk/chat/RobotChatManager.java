package app.sdk.chat;

/**
 * The robot requests of the chat that wait for an answer. This client sends none that wait: the
 * server answers each at once.
 */
public final class RobotChatManager {
    private static final RobotChatManager INSTANCE = new RobotChatManager();

    public static RobotChatManager getInstance() {
        return INSTANCE;
    }

    public Object getPendingRequest() {
        return null;
    }
}
