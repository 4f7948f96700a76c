package app.sdk.chat;

/**
 * The time that an id made of the milliseconds of its creation stands for.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The time in milliseconds, or 0 when the text is no such id. */
    public static long parseTime(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
