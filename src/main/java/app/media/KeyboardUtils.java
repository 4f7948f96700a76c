/*
 * Hides the soft keyboard through the window token of the view that holds focus. A null activity,
 * a detached fragment or an activity with no focused view leaves the keyboard as it is.
 */
package app.media;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Fragment fragment) {
        hideSoftInput(fragment.getActivity());
    }
}
