package app.message.bot.card;

import android.text.TextUtils;

import app.chat.card.model.CardLayout;
import app.resources.drawable.StringResourceIds;
import app.sdk.base.util.ToastUtils;

/**
 * What a click on a card's action does: a "url" opens the link, a "popup" shows the card's whole
 * content, and any other goes to the service while the session lasts.
 */
public final class AttachmentBinder {

    public static void handle(CardLayout.CardAction action, BaseViewHolder holder) {
        if (TextUtils.equals("url", action.getType())) {
            holder.openUrl(action.getTarget());
        } else if (!holder.isSessionValid()) {
            ToastUtils.show(StringResourceIds.ysf_robot_msg_invalid);
        } else if (TextUtils.equals("popup", action.getType())) {
            holder.showPopup();
        } else {
            holder.sendAction(action.getTarget(), action.getValue(), action.getLabel());
        }
    }
}
