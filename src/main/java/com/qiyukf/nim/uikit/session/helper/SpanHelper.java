package com.qiyukf.nim.uikit.session.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;

/**
 * Makes the web addresses, mail addresses and phone numbers of a plain text into links.
 */
public final class SpanHelper {
    private SpanHelper() {
    }

    public static CharSequence makeSpannable(Context context, CharSequence text) {
        SpannableString spannable = new SpannableString(text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        return spannable;
    }
}
