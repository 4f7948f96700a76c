/*
 * Applies the next page of orders to the open popup. It acts only while the holder is loading and
 * the event carries an OrderList card. It then appends the groups and advances the paging cursor,
 * or turns off pull-up when the page is empty.
 */
package app.message.bot.card;

import app.sdk.chat.model.bot.CardPayload;
import app.sdk.chat.model.bot.card.OrderList;
import app.im.sdk.Observer;
import app.session.model.ChatSession;
import app.session.info.SessionInfo;

final class SessionEventListener implements Observer {
    final OrderListHolder owner;

    SessionEventListener(OrderListHolder holder) {
        owner = holder;
    }

    @Override
    public final void onEvent(Object event) {
        ChatSession session = (ChatSession) event;
        if (owner.isLoading && session.getInfo() == SessionInfo.Ysf) {
            if (session.getMessage() instanceof CardPayload) {
                CardPayload payload = (CardPayload) session.getMessage();
                if (payload.getContent() instanceof OrderList) {
                    // The flag is cleared before handling, so only the first matching OrderList
                    // after a request is applied.
                    owner.isLoading = false;
                    OrderList orderList = (OrderList) payload.getContent();
                    if (orderList.getShop() != null && !orderList.getGroups().isEmpty()) {
                        owner.sessionId = orderList.getShop().getSessionId();
                        owner.sessionKey = orderList.getShop().getSessionKey();
                        owner.popupAdapter.appendData(orderList.getGroups());
                        owner.popupAdapter.notifyDataSetChanged();
                        owner.pullRefreshLayout.finishLoadMore(0);
                    } else {
                        // A page without a shop or without groups is taken as the end, so pull-up
                        // stays off until the popup is reopened.
                        owner.pullListView.setPullUpEnabled(false);
                        owner.pullRefreshLayout.finishLoadMore(2);
                    }
                }
            }
        }
    }
}
