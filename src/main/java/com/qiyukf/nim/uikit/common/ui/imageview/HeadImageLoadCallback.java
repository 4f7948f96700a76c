/*
 * Callback for a bitmap load that sets the result on a HeadImageView only while the view's tag
 * still equals the tag captured at request time; load errors are ignored.
 */
package com.qiyukf.nim.uikit.common.ui.imageview;

import android.graphics.Bitmap;
import app.api.BitmapCallback;

final class HeadImageLoadCallback implements BitmapCallback {

    final HeadImageView view;

    final Object tag;

    HeadImageLoadCallback(HeadImageView view, Object tag) {
        this.view = view;
        this.tag = tag;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // 异步加载时，复用的问题
        if (view.getTag() != null && view.getTag().equals(tag)) {
            // A recycled view carries a newer tag, so a stale bitmap that arrives late is dropped.
            view.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onError(Throwable e) {

    }

}
