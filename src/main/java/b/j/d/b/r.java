package b.j.d.b;

/**
 * Hears the number of unread chat messages whenever it changes.
 */
public interface r {
    void a(int count);
}
