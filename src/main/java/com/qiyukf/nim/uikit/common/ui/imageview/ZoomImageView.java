package com.qiyukf.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The picture viewers' image: it shows a bitmap fitted and centred, zooms by pinching or, animated,
 * by a double tap, and pans by dragging. When a finger lifts, a picture that left its place glides
 * back (it stays centred where it is smaller than the view, and covers the view where it is
 * larger).
 */
public class ZoomImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final GestureDetector gestures;
    private final ScaleGestureDetector pinch;
    private Bitmap bitmap;
    /** The scale at which the bitmap fits the view. */
    private float fitScale = 1f;
    /** Whether a glide back is running. */
    boolean posted;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float dx, float dy) {
                translate(-dx, -dy);
                refresh();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float from = getScale();
                float to = from > fitScale * 1.01f ? fitScale : fitScale * 2;
                post(new ZoomAnimationTask(ZoomImageView.this, System.currentTimeMillis(), from, (to - from) / 200,
                        e.getX(), e.getY()));
                return true;
            }
        });
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** Where an eased-out move of the distance stands after the time, of the duration. */
    static float easeOut(float time, float distance, float duration) {
        float left = 1 - time / duration;
        return distance * (1 - left * left);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setBitmap(bitmap, true);
    }

    /** Shows the bitmap fitted and centred, smoothed when scaled if asked; fitted again when the view's size changes. */
    public void setBitmap(Bitmap bitmap, boolean smooth) {
        this.bitmap = bitmap;
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setFilterBitmap(smooth);
        setImageDrawable(drawable);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        fitScale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * fitScale) / 2,
                (getHeight() - bitmap.getHeight() * fitScale) / 2);
        refresh();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (bitmap != null) {
            post(new SetBitmapTask(this, bitmap, true));
        }
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Zooms to the scale, between fitting and four times that, about the point; fitting centres it again. */
    public void setScale(float scale, float x, float y) {
        if (bitmap == null) {
            return;
        }
        float to = Math.max(fitScale, Math.min(scale, fitScale * MAX_ZOOM));
        if (to < fitScale * 1.001f) {
            setBitmap(bitmap, true);
            return;
        }
        float by = to / getScale();
        matrix.postScale(by, by, x, y);
        refresh();
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    /** Shows the picture where the moves and zooms put it. */
    public void refresh() {
        setImageMatrix(matrix);
        invalidate();
    }

    /** A glide back has ended. */
    public void finishAnimation() {
        posted = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinch.onTouchEvent(event);
        if (!pinch.isInProgress()) {
            gestures.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && bitmap != null && !posted) {
            RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
            float dx = back(shown.left, shown.right, getWidth());
            float dy = back(shown.top, shown.bottom, getHeight());
            if (dx != 0 || dy != 0) {
                posted = post(new PanAnimationTask(this, System.currentTimeMillis(), dx, dy));
            }
        }
        return true;
    }

    /** How far a side of the picture must move to be centred, or to leave no gap at the view's edges. */
    private static float back(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}
