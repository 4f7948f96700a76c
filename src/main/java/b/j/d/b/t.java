package b.j.d.b;

/**
 * The app's user for the chat: a is the user's id in the app, c the user's data, a JSON array of
 * {key, value} items.
 */
public class t {
    public String a;
    public String c;
}
