/*
 * Ties message loading to the fragment: the start of a load quits the queue without notify, and
 * its end dispatches request 6 with false.
 */
package app.chat.session;

import app.session.chat.listener.MessageAdapter;

final class SessionCallbackAdapter implements MessageAdapter.LoadListener {
    final SessionFragment outer;

    SessionCallbackAdapter(SessionFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void onLoadStart() {
        SessionFragment.quitQueue(this.outer, false);
    }

    @Override
    public final void onLoadEnd() {
        SessionFragment.dispatchRequest(this.outer, 6, false);
    }
}
