/*
 * Acts on choice 0 of a dialog; any other choice does nothing. Without autoSend and in state 1 it
 * closes the account's current session by id; with autoSend and while queuing it quits the queue
 * with notify set.
 */
package app.chat.session;

import app.resources.drawable.AppConfig;

final class StartSessionListener implements com.qiyukf.unicorn.widget.dialog.DialogUtils.OnClickListener {
    final SessionFragment outer;
    final boolean autoSend;

    StartSessionListener(SessionFragment outer, boolean autoSend) {
        this.outer = outer;
        this.autoSend = autoSend;
    }

    @Override
    public final void onClick(int which) {
        if (which == 0) {
            final long sessionId;
            if (!this.autoSend && this.outer.sessionState == 1) {
                sessionId = AppConfig.getSessionManager().getSessionId(this.outer.account);
                SessionFragment.closeSession(this.outer, sessionId);
            } else if (this.autoSend && this.outer.isQueuing()) {
                SessionFragment.quitQueue(this.outer, true);
            }
        }
    }
}
