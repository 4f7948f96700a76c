/*
 * Frame-by-frame pan animation for a ZoomImageView. Each run moves the view toward the easeOut
 * offsets over 300 ms and reposts itself until the time runs out, then calls finishAnimation.
 */
package com.qiyukf.nim.uikit.common.ui.imageview;

final class PanAnimationTask implements Runnable {

    final ZoomImageView view;

    final float duration;

    final long startTime;

    final float startX;

    final float startY;

    float lastX;

    float lastY;

    PanAnimationTask(ZoomImageView view, final long startTime,
                            final float startX, final float startY) {
        this.view = view;
        this.duration = 300;
        this.startTime = startTime;
        this.startX = startX;
        this.startY = startY;
        this.lastX = 0;
        this.lastY = 0;
    }

    @Override
    public final void run() {
        final long now = System.currentTimeMillis();
        // Elapsed time is capped at the duration, so the last frame lands exactly on the final
        // offset.
        final float td = Math.min(this.duration, now - this.startTime);
        final float x = ZoomImageView.easeOut(td, this.startX, this.duration);
        final float y = ZoomImageView.easeOut(td, this.startY, this.duration);
        // Only the change since the previous frame is applied, so the moves add up to the eased
        // offset. For example, eased x values of 40 then 55 move the view by 40 then 15.
        this.view.translate(x - this.lastX, y - this.lastY);
        this.view.refresh();
        this.lastX = x;
        this.lastY = y;
        if (td < this.duration) {
            // posted records whether the view's message queue accepted the repost.
            this.view.posted = this.view.post(this);
        } else {
            this.view.finishAnimation();
        }
    }

}
