package com.qiyukf.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.chat.uikit.core.ImageLoader;

/**
 * The avatar of a message row. A load that ends after the row was given another message leaves
 * the row's image alone.
 */
public class HeadImageView extends ImageView {
    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image at the URL, or none when there is no URL. */
    public void loadAvatar(String url) {
        setTag(url);
        setImageDrawable(null);
        if (url != null) {
            ImageLoader.load(url, new HeadImageLoadCallback(this, url));
        }
    }
}
