package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import app.sdk.base.util.DensityUtils;

/**
 * Drawables and colour lists in a theme's colour, for views whose look follows the theme.
 */
public final class SelectorFactory {
    private SelectorFactory() {
    }

    /** Filled in the colour, paler while pressed or disabled. */
    public static Drawable createFilledSelector(String color) {
        int c = Color.parseColor(color);
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{-android.R.attr.state_enabled}, shape(c & 0x66FFFFFF, 0, 4.0F));
        selector.addState(new int[]{android.R.attr.state_pressed}, shape(c & 0xB3FFFFFF, 0, 4.0F));
        selector.addState(new int[0], shape(c, 0, 4.0F));
        return selector;
    }

    /** Filled in the other colour and outlined in the colour, filled in the colour while pressed. */
    public static Drawable createFilledSelector(String color, String normal) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, shape(Color.parseColor(color), 0, 30.0F));
        selector.addState(new int[0], shape(Color.parseColor(normal), Color.parseColor(color), 30.0F));
        return selector;
    }

    /** The colour when selected, the other colour otherwise. */
    public static ColorStateList createColorStateList(String color, int normal) {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.parseColor(color), normal});
    }

    /** Outlined in the colour when selected, in grey otherwise. */
    public static Drawable createStrokeSelector(String color) {
        return stroke(color, 4.0F);
    }

    /** Like the stroke selector, with round ends for tags. */
    public static Drawable createOutlineSelector(String color) {
        return stroke(color, 30.0F);
    }

    private static Drawable stroke(String color, float radius) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_selected}, shape(Color.WHITE, Color.parseColor(color), radius));
        selector.addState(new int[0], shape(Color.WHITE, 0xFF999999, radius));
        return selector;
    }

    /**
     * The icon of a robot answer's rating, round for useful and square for useless: in the colour
     * once chosen, grey otherwise. It has its bounds, as a compound drawable needs.
     */
    public static Drawable createRobotSelector(Context context, String color, boolean useful) {
        float radius = useful ? 8.0F : 1.0F;
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_selected}, shape(Color.parseColor(color), 0, radius));
        selector.addState(new int[0], shape(0xFF999999, 0, radius));
        selector.setBounds(0, 0, DensityUtils.dp(16.0F), DensityUtils.dp(16.0F));
        return selector;
    }

    private static GradientDrawable shape(int fill, int stroke, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fill);
        shape.setCornerRadius(DensityUtils.dp(radius));
        if (stroke != 0) {
            shape.setStroke(DensityUtils.dp(0.5F), stroke);
        }
        return shape;
    }
}
