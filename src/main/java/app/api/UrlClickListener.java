package app.api;

import android.app.Activity;

/**
 * The app's handler of the links that the chat opens.
 */
public interface UrlClickListener {
    void onUrlClicked(Activity activity, String url);
}
