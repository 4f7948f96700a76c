package com.qiyukf.unicorn.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a file's name on one line; a long name is cut in the middle, so that its end and its
 * extension stay readable.
 */
public class FileNameTextView extends TextView {

    public FileNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }

    public void setFileName(String name) {
        setText(name);
    }
}
