package app.api.event;

import android.content.Context;

/**
 * The app's handler of the chat's event entry.
 */
public interface SessionEventListener {
    void onEvent(Context context, String account);
}
