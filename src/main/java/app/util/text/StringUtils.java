package app.util.text;

/**
 * Text helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text with each line break as "\n", and no blank at either end. */
    public static String normalize(String text) {
        return text.replace("\r\n", "\n").replace('\r', '\n').trim();
    }
}
