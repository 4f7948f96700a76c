package lib.im.base.util.file;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files.
 */
public final class FileCopy {
    private FileCopy() {
    }

    /** The number of bytes copied, or -1 when the copy failed. */
    public static long copy(String from, String to) {
        try (InputStream in = new FileInputStream(from)) {
            return copy(in, to);
        } catch (IOException e) {
            return -1L;
        }
    }

    /** Copies what the stream holds into the file and closes the stream; -1 when that failed. */
    public static long copy(InputStream from, String to) {
        try (InputStream in = from; OutputStream out = new FileOutputStream(to)) {
            long count = 0;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; count += n) {
                out.write(buffer, 0, n);
            }
            return count;
        } catch (IOException e) {
            return -1L;
        }
    }
}
