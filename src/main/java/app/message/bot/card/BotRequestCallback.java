/*
 * Receives the status of a next-page request. A 200 arms the popup's loading flag; any other
 * status clears it and ends load-more with code 1.
 */
package app.message.bot.card;

import app.im.sdk.RequestCallback;

final class BotRequestCallback extends RequestCallback {
    final BotListPopup owner;

    BotRequestCallback(BotListPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(int statusCode, Object result, Throwable exception) {
        if (statusCode == 200) {
            owner.loading = true;
        } else {
            owner.loading = false;
            owner.refreshLayout.finishLoadMore(1);
        }
    }
}
