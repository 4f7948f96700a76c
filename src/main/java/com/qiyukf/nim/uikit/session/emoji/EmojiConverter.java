package com.qiyukf.nim.uikit.session.emoji;

import android.content.Context;
import android.text.SpannableString;

/**
 * Turns the emoji of a message's text into what the list shows. The app ships no emoji set of
 * its own, so a text keeps its characters, and Unicode emoji show as the system draws them.
 */
public final class EmojiConverter {
    private EmojiConverter() {
    }

    public static CharSequence convert(Context context, String text, String sessionId) {
        return new SpannableString(text == null ? "" : text);
    }
}
