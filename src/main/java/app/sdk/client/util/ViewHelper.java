package app.sdk.client.util;

import android.view.View;
import android.view.ViewGroup;

public final class ViewHelper {
    private ViewHelper() {
    }

    /** Shows a view as enabled or not: all inside it takes the state, while it still takes taps. */
    public static void setEnabled(View view, boolean enabled) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setEnabled(enabled);
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
