package app.core.chat.protocol;

import android.content.Context;

/**
 * A content that reads as a plain text, as its message is copied or summed up.
 */
public interface TextProvider {
    String buildContent(Context context);
}
