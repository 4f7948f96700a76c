package b.j.d.b;

/**
 * The app's user for the chat: the user's id in the app and the user's data, a JSON array of
 * {key, value} items.
 */
public class ChatUserInfo {
    public String userId;
    public String data;
}
