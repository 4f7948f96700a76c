package app.chat.base;

/**
 * A session that the chat knows of.
 */
public interface SessionBase {
}
