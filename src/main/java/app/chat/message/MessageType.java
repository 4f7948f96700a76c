package app.chat.message;

/**
 * What a message holds: text, a notification (a tip of the service), or a custom content.
 */
public enum MessageType {
    text,
    notification,
    custom;

    /** The type of the given ordinal, text when there is none. */
    public static MessageType fromValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : text;
    }
}
