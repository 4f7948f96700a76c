/*
 * Sends the session source's product card at most once per session id, when the card is valid and
 * the state is 1, or 6 with sendInQueue set. After a send, the account's session id is stored in
 * the static SessionFragment.sessionTimestamp, which is shared by every fragment.
 */
package app.chat.session;

import app.resources.drawable.AppConfig;
import app.chat.service.model.CardDetail;

final class AutoSendRunnable implements Runnable {
    final SessionFragment outer;

    AutoSendRunnable(SessionFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // A run whose current session id equals the stored sessionTimestamp does nothing.
        if (this.outer.sessionSource.productDetail != null
                && this.outer.sessionSource.productDetail.isValid()
                && AppConfig.getSessionManager().getSessionId(this.outer.account) != SessionFragment.sessionTimestamp
                && (this.outer.sessionState == 1
                || this.outer.sessionState == 6 && this.outer.sessionSource.sendInQueue)) {
            // In state 6 a user-sent card goes out as a clone with sendByUser cleared, so the
            // source card keeps its flag; a null clone sends nothing.
            if (this.outer.sessionState == 6 && this.outer.sessionSource.productDetail.isSendByUser()) {
                CardDetail copy = this.outer.sessionSource.productDetail.clone();
                if (copy != null) {
                    copy.setSendByUser(false);
                    SessionFragment.sendCard(this.outer, copy);
                }
            } else {
                SessionFragment.sendCard(this.outer, this.outer.sessionSource.productDetail);
            }
            SessionFragment.sessionTimestamp = AppConfig.getSessionManager().getSessionId(this.outer.account);
        }
    }
}
