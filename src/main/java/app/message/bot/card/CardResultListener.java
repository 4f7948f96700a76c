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
        ChatSession arg = session;
        // Ignored unless a load is pending, so sessions that arrive outside a requested load
        // change nothing.
        if(owner.loading){
            if(SessionInfo.Ysf == arg.getInfo()){
                Object message = arg.getMessage();
                if (message instanceof CardPayload){
                    CardPayload content = (CardPayload) message;
                    if(content.getContent() instanceof CardLayout){
                        // Cleared before the card is handled, so a second card event for the same
                        // request is not processed again.
                        owner.loading = false;
                        CardLayout card = (CardLayout) content.getContent();
                        if(card.getAction() != null && !card.getList().isEmpty()) {
                            BotListPopup holder = owner;
                            // The page's action names the page after it.
                            holder.botId = card.getAction().getTarget();
                            holder.botKey = card.getAction().getValue();
                            holder.popupAdapter.addGroups(card.getList());
                            holder.popupAdapter.notifyDataSetChanged();
                            holder.refreshLayout.finishLoadMore(0);
                            return;
                        }
                        owner.pullableListView.setPullUpEnabled(false);
                        owner.refreshLayout.finishLoadMore(2);
                    }
                }
            }
        }
    }
}
