/*
 * Handles the status of a popup page request. A 200 marks the holder as waiting for the page to
 * arrive as a session message; any other status clears the flag and ends the pull-up load.
 */
package app.message.bot.card;

import app.im.sdk.RequestCallback;

final class ResultCallback extends RequestCallback {
    final OrderListHolder owner;

    ResultCallback(OrderListHolder holder) {
        owner = holder;
    }

    @Override
    public final void onResult(int status, Object result, Throwable exception) {
        if (status == 200) {
            owner.isLoading = true;
            return;
        }
        owner.isLoading = false;
        owner.pullRefreshLayout.finishLoadMore(1);
    }
}
