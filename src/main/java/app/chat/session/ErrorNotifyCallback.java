/*
 * Marks the session id's sync as failed in SessionPrefs when a request ends with any code other
 * than 200; on success, and for the data and error, nothing is done.
 */
package app.chat.session;

import app.SessionPrefs;
import app.im.sdk.RequestCallback;

final class ErrorNotifyCallback extends RequestCallback {
    final SessionFragment outer;
    final String sessionId;

    ErrorNotifyCallback(SessionFragment outer, String id) {
        this.outer = outer;
        this.sessionId = id;
    }

    @Override
    public final void onResult(int code, Object data, Throwable error) {
        if (code != 200) {
            SessionPrefs.markSyncFailed(this.sessionId);
        }
    }
}
