/*
 * Wraps one result dispatch for a SessionResponse as a Runnable, so it can be posted and run later
 * instead of inline.
 */
package app.chat.session;

import app.chat.service.protocol.attach.notify.SessionResponse;

final class ShowMessageRunnable implements Runnable {
    final SessionFragment outer;
    final SessionResponse action;

    ShowMessageRunnable(SessionFragment outer, SessionResponse action) {
        this.outer = outer;
        this.action = action;
    }

    @Override
    public final void run() {
        SessionFragment.dispatchResult(this.outer, this.action);
    }
}
