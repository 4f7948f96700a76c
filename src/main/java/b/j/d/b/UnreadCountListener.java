package b.j.d.b;

/**
 * Hears the number of unread chat messages whenever it changes.
 */
public interface UnreadCountListener {
    void onUnreadCountChange(int count);
}
