/*
 * Reacts to session manager callbacks for the fragment's account only; callbacks carrying any
 * other session id are ignored.
 */
package app.chat.session;

import android.text.TextUtils;

import app.chat.service.core.SessionManager;
import app.chat.service.request.SessionParams;

final class SessionStatusListener implements SessionManager.Callback {
    final SessionFragment outer;

    SessionStatusListener(SessionFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public final void onSessionUpdated(String sessionId) {
        if (TextUtils.equals(this.outer.account, sessionId)) {
            this.outer.inputPresenter.refreshStatus();
        }
    }

    @Override
    public final void onSessionAssigned(String sessionId, SessionParams queueStatus) {
        // An assignment sets the state to 2 and stores the queue status before refreshing, so the
        // refresh reads the new values.
        if (TextUtils.equals(this.outer.account, sessionId)) {
            this.outer.sessionState = 2;
            this.outer.queueStatus = queueStatus;
            SessionFragment.refreshView(this.outer);
        }
    }

    @Override
    public final void onSessionEnded(String sessionId) {
        if (TextUtils.equals(this.outer.account, sessionId)) {
            // The call hint is enabled only when the ending session was in state 1; the input
            // panel, entries and status refresh in every case.
            if (this.outer.sessionState == 1) {
                SessionFragment.enableCallHint(this.outer);
            }
            this.outer.inputPanel.refresh();
            this.outer.refreshEntries();
            this.outer.inputPresenter.refreshStatus();
        }
    }
}
