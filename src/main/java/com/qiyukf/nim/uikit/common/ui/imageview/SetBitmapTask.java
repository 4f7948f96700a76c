/*
 * Runnable that defers a ZoomImageView.setBitmap call, keeping the bitmap and smooth flag so the
 * call can be posted and run later.
 */
package com.qiyukf.nim.uikit.common.ui.imageview;

import android.graphics.Bitmap;

final class SetBitmapTask implements Runnable {

    final ZoomImageView view;

    final Bitmap bitmap;

    final boolean smooth;

    SetBitmapTask(ZoomImageView view, Bitmap bitmap, boolean smooth) {
        this.view = view;
        this.bitmap = bitmap;
        this.smooth = smooth;

    }

    @Override
    public final void run() {
        this.view.setBitmap(this.bitmap, this.smooth);
    }
}
