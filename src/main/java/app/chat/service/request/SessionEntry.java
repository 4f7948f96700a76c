package app.chat.service.request;

/**
 * The user's place in the queue of a session.
 */
public class SessionEntry {
    public long sessionId;
    public boolean alternate;
}
