package app.chat.service.request;

/**
 * The last staff session of an account, as the server answered it.
 */
public class SessionRecord {
    public String label;
    public String staffNick;
    public String avatarUrl;
    public String groupName;
    public String sessionKey;
}
