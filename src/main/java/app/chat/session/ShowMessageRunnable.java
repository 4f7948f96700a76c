package app.chat.session;

import app.chat.request.SessionAction;

/**
 * Hands the action to the fragment later, on whatever the runnable is posted to.
 */
final class ShowMessageRunnable implements Runnable {
    final SessionFragment outer;
    final SessionAction action;

    ShowMessageRunnable(SessionFragment outer, SessionAction action) {
        this.outer = outer;
        this.action = action;
    }

    @Override
    public final void run() {
        SessionFragment.access$3300(this.outer, this.action);
    }
}
