package app.core.base.util.format;

import android.text.format.Formatter;

import app.resources.drawable.AppConfig;

/**
 * A file's size as people read it, such as "1.2 MB".
 */
public final class SizeFormatter {
    private SizeFormatter() {
    }

    public static CharSequence format(long size) {
        return Formatter.formatFileSize(AppConfig.getContext(), size);
    }
}
