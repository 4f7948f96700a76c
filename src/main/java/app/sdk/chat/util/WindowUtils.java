/*
 * Dims or restores a window by changing its alpha; the layout params are re-applied so the new
 * alpha takes effect.
 */
package app.sdk.chat.util;

import android.view.Window;
import android.view.WindowManager;

/**
 * Dims a window behind a popup.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void setBackgroundAlpha(Window window, float alpha) {
        // Changing the params alone is not enough; setAttributes below applies them.
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
