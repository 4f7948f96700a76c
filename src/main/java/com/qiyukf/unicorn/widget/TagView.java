package com.qiyukf.unicorn.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A quick-entry tag: a label in a rounded box, which may fade in after a delay when it shows.
 */
public class TagView extends FrameLayout {
    private final TextView textView;
    private long delay;
    private boolean animate;

    public TagView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** The tag's icon (none is shown here) and its label. */
    public void setContent(String icon, String label) {
        textView.setText(label);
    }

    /** How long after it shows the tag fades in. */
    public void setAnimationDelay(long delay) {
        this.delay = delay;
    }

    /** Whether the tag fades in when it shows. */
    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    /** The label's size in pixels. */
    public void setTextSize(float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animate) {
            setAlpha(0);
            animate().alpha(1).setStartDelay(delay).setDuration(300);
        }
    }
}
