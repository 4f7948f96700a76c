/*
 * Receives the product picked in the dialog that ConfirmClickListener opens. It builds a selected
 * product action message from the pick and the original card, uploads it in the card's session,
 * and then cancels the list dialog.
 */
package app.message.bot.card;

import app.chat.cardinfo.ItemInfo;
import app.chat.message.MediaUploader;
import app.task.message.ActionMessage;
import app.sdk.chat.msg.attach.bot.template.product.ProductActionMessage;
import app.ui.pager.ProductDetailDialog;
import app.ui.pager.ProductListDialog;
import app.session.info.SessionInfo;

import lib.im.core.msg.builder.MessageBuilder;

final class ConfirmCallback implements ProductDetailDialog.ProductDetailListener {
    final ConfirmClickListener holder;
    final ProductListDialog dialog;

    ConfirmCallback(ConfirmClickListener clickListener, ProductListDialog productListDialog) {
        holder = clickListener;
        dialog = productListDialog;
    }

    @Override
    public final void onProductSelected(ItemInfo item) {
        ProductActionMessage message = new ProductActionMessage();
        message.setText(item.getTitle());
        message.setSelected(true);
        // The label comes from the original card's value, not from the picked item; only the title
        // and the params come from the pick.
        CharSequence choice = OrderChoiceView.formatValue(holder.item.getValue());
        message.setLabel(choice.toString());
        ActionMessage actionMessage = new ActionMessage();
        // The original card's target is kept, so the reply goes to the same action with the chosen
        // item's action value as its params.
        actionMessage.setTarget(holder.item.getTarget());
        actionMessage.setParams(item.getActionValue());
        actionMessage.setTemplate(message.getTemplate());
        message.setAction(actionMessage);
        MediaUploader.upload(MessageBuilder.createCustomMessage(holder.holder.message.getSessionId(), SessionInfo.Ysf, message));
        dialog.cancel();
    }
}
