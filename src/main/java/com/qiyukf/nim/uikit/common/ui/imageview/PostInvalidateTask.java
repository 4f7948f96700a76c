/*
 * Runnable that requests a redraw of a ZoomImageView through postInvalidate, which Android allows
 * from any thread.
 */
package com.qiyukf.nim.uikit.common.ui.imageview;

final class PostInvalidateTask implements Runnable {

    final ZoomImageView view;

    PostInvalidateTask(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.postInvalidate();
    }

}
