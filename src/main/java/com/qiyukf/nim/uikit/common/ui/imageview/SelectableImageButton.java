/*
 * ImageButton with a normal look and a selected look, each made of an image drawable and a
 * background resource. The setters store the looks, but only the normal ones are shown right away;
 * updateSelected swaps to the look that matches the new state. Padding set through setPaddingAll
 * is remembered and reapplied after each background change.
 */
package com.qiyukf.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

public class SelectableImageButton extends ImageButton {

    private boolean selected;

    private int normalBackgroundRes;
    private int selectedBackgroundRes;

    private Drawable normalDrawable;
    private Drawable selectedDrawable;

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    public SelectableImageButton(Context context) {
        super(context);
    }

    /**
     * setBackgroundResource can replace the view's padding with the background drawable's own
     * padding, so the stored values are set again afterwards.
     */
    private void applyBackground(int bgResourceId) {
        setBackgroundResource(bgResourceId);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * The values are kept in fields so that applyBackground can restore them after a later
     * background change.
     */
    public final void setPaddingAll(int pad) {
        this.paddingLeft = pad;
        this.paddingTop = pad;
        this.paddingRight = pad;
        this.paddingBottom = pad;
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public final void setNormalBitmap(Bitmap bitmap) {
        normalDrawable = new BitmapDrawable(getResources(), bitmap);
        setImageDrawable(normalDrawable);
    }

    /**
     * A missing drawable or a zero background id leaves the current one showing, so a state with
     * no look configured keeps the other state's look.
     */
    public final void updateSelected(boolean selected) {
        this.selected = selected;
        Drawable drawable = selected ? selectedDrawable : normalDrawable;
        if (drawable != null) {
            setImageDrawable(drawable);
        }
        int backgroundRes = selected ? selectedBackgroundRes : normalBackgroundRes;
        if (backgroundRes != 0) {
            applyBackground(backgroundRes);
        }
    }

    public final boolean isSelectedState() {
        return selected;
    }

    /**
     * Applied at once, unlike setSelectedBackgroundRes, which only takes effect on the next
     * updateSelected(true).
     */
    public final void setNormalBackgroundRes(int bg) {
        normalBackgroundRes = bg;
        applyBackground(bg);
    }

    /**
     * Stored only; the image is not shown until updateSelected(true) is called.
     */
    public final void setSelectedBitmap(Bitmap bitmap) {
        selectedDrawable = new BitmapDrawable(getResources(), bitmap);
    }

    public final void setSelectedBackgroundRes(int bg) {
        selectedBackgroundRes = bg;
    }

    public final void setNormalDrawableRes(int resId) {
        normalDrawable = getResources().getDrawable(resId);
        setImageDrawable(normalDrawable);
    }

    public final void setSelectedDrawableRes(int resId) {
        selectedDrawable = getResources().getDrawable(resId);
    }
}
