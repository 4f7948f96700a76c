/*
 * Turns the next card-list page into rows while BotListPopup's popup listens. Only events arriving
 * while owner.loading is set, from a Ysf session, and carrying a CardPayload whose content is a
 * CardLayout are used. The first such event clears loading, so later ones are ignored until the
 * next request succeeds. A page with an action and rows is appended, its action becomes the next
 * key, and load-more ends with code 0. Otherwise pull-up is switched off and load-more ends with
 * code 2.
 */
package app.message.bot.card;

import app.chat.card.model.CardLayout;
import app.im.sdk.Observer;
import app.sdk.chat.model.bot.CardPayload;
import app.session.info.SessionInfo;
import app.session.model.ChatSession;

final class CardResultListener implements Observer<ChatSession> {
    final BotListPopup owner;

    CardResultListener(BotListPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(ChatSession session) {
        if(owner.loading){
            if(SessionInfo.Ysf == session.getInfo()){
                Object message = session.getMessage();
                if (message instanceof CardPayload){
                    CardPayload content = (CardPayload) message;
                    if(content.getContent() instanceof CardLayout){
                        owner.loading = false;
                        CardLayout card = (CardLayout) content.getContent();
                        // A page with rows but no action, or an empty page, is treated as the last
                        // one, and its rows are not appended.
                        if(card.getAction() != null && !card.getList().isEmpty()) {
                            // The page's action names the page after it.
                            owner.botId = card.getAction().getTarget();
                            owner.botKey = card.getAction().getValue();
                            owner.popupAdapter.addGroups(card.getList());
                            owner.popupAdapter.notifyDataSetChanged();
                            owner.refreshLayout.finishLoadMore(0);
                            return;
                        }
                        // Switching pull-up off stops further requests until showPopup enables it
                        // again.
                        owner.pullableListView.setPullUpEnabled(false);
                        owner.refreshLayout.finishLoadMore(2);
                    }
                }
            }
        }
    }
}
