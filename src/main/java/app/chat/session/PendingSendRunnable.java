/*
 * Sends the source product card when no session has been created yet, the card is valid and marked
 * always-send, and the state is 1, or 6 with sendInQueue. It keeps no timestamp and compares
 * instead with the last product the session manager holds for the account.
 */
package app.chat.session;

import app.resources.drawable.AppConfig;
import app.chat.service.model.CardDetail;

final class PendingSendRunnable implements Runnable {
    final SessionFragment outer;

    PendingSendRunnable(SessionFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (this.outer.sessionCreated
                || this.outer.sessionSource.productDetail == null
                || !this.outer.sessionSource.productDetail.isValid()
                || !this.outer.sessionSource.productDetail.isAlwaysSend()) {
            return;
        }

        CardDetail lastProduct = AppConfig.getSessionManager().getLastProduct(this.outer.account);
        // A card equal to the last product is skipped unless it is marked as sent by the user.
        if (this.outer.sessionSource.productDetail.equals(lastProduct) && !this.outer.sessionSource.productDetail.isSendByUser()) {
            return;
        }
        if (this.outer.sessionState == 1
                || this.outer.sessionState == 6 && this.outer.sessionSource.sendInQueue) {
            // In state 6 a user-sent card is cloned with sendByUser cleared before sending; a null
            // clone sends nothing.
            if (this.outer.sessionState == 6 && this.outer.sessionSource.productDetail.isSendByUser()) {
                CardDetail copy = this.outer.sessionSource.productDetail.clone();//发送商品消息前，先取出数据
                if (copy != null) {
                    copy.setSendByUser(false);
                    SessionFragment.sendCard(this.outer, copy);
                }
            } else {
                SessionFragment.sendCard(this.outer, this.outer.sessionSource.productDetail);
            }
        }
    }
}
