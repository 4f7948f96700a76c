/*
 * Shows short toasts on the context held by AppConfig, so AppConfig.init must have run first.
 */
package app.sdk.base.util;

import android.widget.Toast;

import app.resources.drawable.AppConfig;

/**
 * Short toasts of the chat.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    /**
     * Resolves the string resource, then shows it through the text overload.
     */
    public static void show(int resId) {
        show(AppConfig.getContext().getString(resId));
    }

    public static void show(String text) {
        Toast.makeText(AppConfig.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
