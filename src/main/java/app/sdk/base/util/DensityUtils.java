/*
 * Converts dp to pixels and reads screen and system bar sizes from the system Resources' display
 * metrics rather than from an app context.
 */
package app.sdk.base.util;

import android.content.res.Resources;

public final class DensityUtils {
    private DensityUtils() {
    }

    /** Pixels for a size in dp. */
    public static int dp(float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        return getSystemDimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return getSystemDimen("navigation_bar_height");
    }

    private static int getSystemDimen(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        // An identifier of 0 means the platform has no such dimen, so the result is 0 instead of a
        // lookup failure.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
