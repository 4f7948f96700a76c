package lib.im.base.util.digest;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * The MD5 of a file, in lower-case hex.
 */
public final class FileDigest {
    private FileDigest() {
    }

    /** Null when the file can't be read. */
    public static String digest(String path) {
        MessageDigest md5 = StringDigest.md5();
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md5.update(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return StringDigest.hex(md5.digest());
    }
}
