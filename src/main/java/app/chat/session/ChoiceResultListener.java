package app.chat.session;

import app.resources.drawable.AppConfig;
import app.chat.request.SessionAction;

final class ChoiceResultListener implements com.qiyukf.unicorn.widget.a.l.a_2 {
    final SessionFragment outer;
    final SessionAction action;

    ChoiceResultListener(SessionFragment outer, SessionAction action) {
        this.outer = outer;
        this.action = action;
    }

    /**
     * Choice 0 only calls the fragment with 0, true and skips the action. Any other choice runs
     * the action on the session manager first, then in the fragment.
     */
    @Override
    public final void a(int which) {
        if (which == 0) {
            SessionFragment.access$3500(this.outer, 0, true);
            return;
        }
        AppConfig.getSessionManager().handleAction(this.outer.sessionId, this.action);
        SessionFragment.access$3300(this.outer, this.action);
    }
}
