/*
 * Hashes text with MD5 over its UTF-8 bytes and writes the 16-byte result as 32 hex characters;
 * md5 and hex are shared within the package.
 */
package lib.im.base.util.digest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 of a text, in lower-case hex.
 */
public final class StringDigest {
    private StringDigest() {
    }

    public static String digest(String text) {
        // Null text gives null instead of throwing.
        return text == null ? null : hex(md5().digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** A digest that serves as a file name. */
    public static String digestForName(String text) {
        return digest(text);
    }

    static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // A negative byte formats as its unsigned value, so -1 gives "ff".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
