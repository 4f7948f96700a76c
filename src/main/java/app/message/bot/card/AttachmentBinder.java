package app.message.bot.card;

import app.chat.card.model.CardLayout;

public final class AttachmentBinder {

    public static void handle(CardLayout.CardAction action, BaseViewHolder holder) {
        action.getTarget();
        throw null;
    }
}
