/*
 * Handles a dialog choice for one SessionResponse: choice 0 dispatches request 0 with true, and
 * any other choice hands the action to the session manager and then dispatches it as a result.
 */
package app.chat.session;

import app.resources.drawable.AppConfig;
import app.chat.service.protocol.attach.notify.SessionResponse;

final class ChoiceResultListener implements com.qiyukf.unicorn.widget.dialog.DialogUtils.OnClickListener {
    final SessionFragment outer;
    final SessionResponse action;

    ChoiceResultListener(SessionFragment outer, SessionResponse action) {
        this.outer = outer;
        this.action = action;
    }

    @Override
    public final void onClick(int which) {
        if (which == 0) {
            SessionFragment.dispatchRequest(this.outer, 0, true);
            return;
        }
        AppConfig.getSessionManager().handleAction(this.outer.account, this.action);
        SessionFragment.dispatchResult(this.outer, this.action);
    }
}
