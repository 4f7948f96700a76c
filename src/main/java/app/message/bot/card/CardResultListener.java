package app.message.bot.card;

import app.kit.chat.model.bot.Parsable;
import app.kit.chat.model.bot.template.CardLayout;
import app.kit.im.api.Observer;
import app.kit.im.api.msg.constant.SessionInfo;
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
                if (message instanceof Parsable){
                    Parsable content = (Parsable) message;
                    if(content.getTemplate() instanceof CardLayout){
                        // Cleared before the card is handled, so a second card event for the same
                        // request is not processed again.
                        owner.loading = false;
                        CardLayout card = (CardLayout) content.getTemplate();
                        if(card.getAction() != null && !card.getRows().isEmpty()) {
                            BotListPopup holder = owner;
                            card.getAction().getPayload();
                            throw null;
                        }
                        owner.pullableListView.a(false);
                        owner.refreshLayout.a(2);
                    }
                }
            }
        }
    }
}
