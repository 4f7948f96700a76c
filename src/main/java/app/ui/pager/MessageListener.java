/*
 * Reacts to session events for the adapter it was built with, refreshing product pages from card
 * messages. Only events whose session info is SessionInfo.Ysf and whose message is a CardPayload
 * holding a DrawerList or BubbleList are handled; everything else is ignored.
 */
package app.ui.pager;

import app.chat.card.model.BubbleList;
import app.chat.card.model.DrawerList;
import app.chat.cardinfo.ProductTab;
import app.im.sdk.Observer;
import app.sdk.chat.model.bot.CardPayload;
import app.session.info.SessionInfo;
import app.session.model.ChatSession;

// 用于监听消息事件
final class MessageListener implements Observer {
    final CardPagerAdapter outer;

    MessageListener(CardPagerAdapter adapter) {
        this.outer = adapter;
    }

    @Override
    public final void onEvent(Object obj) {
        ChatSession session = (ChatSession) obj;
        if (session.getInfo() == SessionInfo.Ysf && session.getMessage() instanceof CardPayload) {
            CardPayload message = (CardPayload) session.getMessage();
            if (!(message.getContent() instanceof DrawerList) && !(message.getContent() instanceof BubbleList)) {
                return;
            }
            if (message.getContent() instanceof DrawerList) {
                DrawerList drawerList = (DrawerList) message.getContent();
                // If several tabs in the list share this id, the loop keeps the last one.
                String selectedId = drawerList.getTabId();
                ProductTab selectedTab = null;

                for (ProductTab tab : drawerList.getTabList()) {
                    if (tab.getId().equals(selectedId)) {
                        selectedTab = tab;
                    }
                }

                if (selectedTab != null) {
                    for (ProductPresenter presenter : outer.presenters) {
                        // Only presenters for the same tab that report isReady are updated; the
                        // others keep their content.
                        if (presenter.getTabId().equals(selectedId) && presenter.isReady()) {
                            presenter.bind(selectedTab);
                        }
                    }
                }
            } else if (message.getContent() instanceof BubbleList) {
                BubbleList bubbleList = (BubbleList) message.getContent();
                // A bubble list has no tab id, so its title and products are wrapped in a fresh
                // tab and shown on the first page only, and only if that page is ready.
                ProductTab selectedTab = new ProductTab();
                selectedTab.setTitle(bubbleList.getTitle());
                selectedTab.setProducts(bubbleList.getList());

                if (outer.presenters.size() > 0 && outer.presenters.get(0).isReady()) {
                    outer.presenters.get(0).bind(selectedTab);
                }
            }
        }
    }
}
