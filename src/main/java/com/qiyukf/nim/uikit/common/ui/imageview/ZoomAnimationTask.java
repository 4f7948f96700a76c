/*
 * Runnable that animates a ZoomImageView's scale linearly over 200 ms around a fixed anchor,
 * reposting itself each frame until the time is up.
 */
package com.qiyukf.nim.uikit.common.ui.imageview;

final class ZoomAnimationTask implements Runnable {

    final ZoomImageView view;

    final float duration;

    final long startTime;

    final float startValue;

    final float speed;

    final float anchorY;

    final float anchorZ;

    ZoomAnimationTask(ZoomImageView view, final long startTime, final float startValue,
                             final float speed, final float anchorY, final float anchorZ) {
        this.view = view;
        this.duration = 200;
        this.startTime = startTime;
        this.startValue = startValue;
        this.speed = speed;
        this.anchorY = anchorY;
        this.anchorZ = anchorZ;
    }

    @Override
    public final void run() {
        final long now = System.currentTimeMillis();
        final float td = Math.min(this.duration, now - this.startTime);
        // Scale is startValue plus speed times elapsed milliseconds, e.g. startValue 1 and speed
        // 0.005 give 1.5 at 100 ms and 2 at 200 ms. Elapsed time is capped, so the last frame hits
        // the target exactly.
        this.view.setScale(this.startValue + this.speed * td, this.anchorY, this.anchorZ);
        if (td < this.duration) {
            this.view.post(this);
        }
    }

}
