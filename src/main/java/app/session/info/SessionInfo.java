package app.session.info;

/**
 * The kind of a chat session; the customer-service chat is Ysf.
 */
public enum SessionInfo {
    Ysf
}
