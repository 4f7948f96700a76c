package app.message.bot.card;

import app.chat.message.MediaUploader;
import app.sdk.chat.model.product.ItemInfo;
import app.task.message.ActionMessage;
import app.sdk.chat.msg.attach.bot.template.product.ProductActionMessage;
import app.ui.pager.ProductDetailDialog;
import app.ui.pager.ProductListDialog;
import app.sdk.im.core.message.MessageFactory;
import app.sdk.im.core.message.type.SessionInfo;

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
        message.setText(item.getName());
        message.setSelected(true);
        CharSequence choice = OrderChoiceView.formatValue(holder.item.getValue());
        message.setText(choice.toString());
        ActionMessage actionMessage = new ActionMessage();
        actionMessage.setTarget(message.getTarget());
        actionMessage.setParams(message.getParams());
        actionMessage.setTemplate(message.getTemplate());
        message.setAction(actionMessage);
        // The message is created for the session of the card message, found through the click
        // listener and its choice view. The dialog closes only after the message is handed off.
        MediaUploader.upload(MessageFactory.create(holder.holder.message.getSessionId(), SessionInfo.Ysf, message));
        dialog.cancel();
    }
}
