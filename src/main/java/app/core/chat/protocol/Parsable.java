package app.core.chat.protocol;

/**
 * An object inside a MessageContent whose @JsonField fields the codec reads and writes.
 */
public interface Parsable {
}
