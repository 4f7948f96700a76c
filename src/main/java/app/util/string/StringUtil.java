package app.util.string;

import java.util.UUID;

/**
 * Text helpers.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** A new id that no other call returns, usable in a file name. */
    public static String uniqueId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
