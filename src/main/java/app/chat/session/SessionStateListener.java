package app.chat.session;

import app.chat.base.log.Logger;
import app.im.sdk.Observer;
import app.im.sdk.StatusCode;

final class SessionStateListener implements Observer {
    final SessionFragment outer;

    SessionStateListener(SessionFragment outer) {
        this.outer = outer;
    }

    /**
     * State 7 ignores every status change. On LOGINED a cancelled request wins, then state -1 is
     * split on isResumed(). A blocked or invalid login resets the state to -1 and refreshes.
     */
    @Override
    public final void onEvent(Object event) {
        StatusCode state = (StatusCode) event;
        if (this.outer.sessionState != 7) {
            if (state == StatusCode.LOGINED) {
                if (this.outer.requestCancelled) {
                    SessionFragment.requestStaffOnLogin(this.outer);
                } else if (this.outer.isResumed() && this.outer.sessionState == -1) {
                    SessionFragment.dispatchRequest(this.outer, 0, false);
                } else if (this.outer.sessionState == -1) {
                    SessionFragment.markPendingResume(this.outer);
                }
            } else if (state.isLoginBlocked()
                    || state.isLoginInvalid()) {
                Logger.log("test", "test one" + state);
                this.outer.sessionState = -1;
                SessionFragment.refreshView(this.outer);
            }
        }
    }
}
