/*
 * Copies a text to the system clipboard as a plain-text clip with no label, in place of the
 * current primary clip.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts a text on the system clipboard.
 */
public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    public static void copy(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
