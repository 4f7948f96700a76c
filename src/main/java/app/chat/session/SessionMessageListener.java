/*
 * Passes a session event to the fragment only when its tag equals the fragment's account and its
 * info is SessionInfo.Ysf; an event that is not a ChatSession makes the cast throw.
 */
package app.chat.session;

import android.text.TextUtils;

import app.im.sdk.Observer;
import app.session.info.SessionInfo;
import app.session.model.ChatSession;

final class SessionMessageListener implements Observer {
    final SessionFragment outer;

    SessionMessageListener(SessionFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void onEvent(Object event) {
        ChatSession session = (ChatSession) event;
        if (TextUtils.equals(this.outer.account, session.getTag())
                && session.getInfo() == SessionInfo.Ysf) {
            this.outer.onSessionEvent(session);
        }
    }
}
