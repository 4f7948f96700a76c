/*
 * Handles a product chosen in a ProductListDialog opened from BotProductViewHolder. A "url" action
 * goes to the configured URL click listener with the action value. A "block" action becomes a
 * ProductAction message: it carries the action value as id and the owner's title text as label,
 * and an ActionMessage copying its target, params and label. That message is sent into the owner's
 * session and the dialog is cancelled. Any other action type does nothing and leaves the dialog
 * open.
 */
package app.message.bot.card;

import android.app.Activity;

import app.chat.cardinfo.ItemInfo;
import app.chat.message.MediaUploader;
import app.core.support.protocol.attachment.bot.template.model.ProductAction;
import app.resources.drawable.AppConfig;
import app.session.info.SessionInfo;
import app.task.message.ActionMessage;
import app.ui.pager.ProductDetailDialog;
import app.ui.pager.ProductListDialog;

import lib.im.core.msg.builder.MessageBuilder;

final class CardActionListener implements ProductDetailDialog.ProductDetailListener {
    final BotProductViewHolder owner;
    final ProductListDialog popup;

    CardActionListener(BotProductViewHolder owner, ProductListDialog popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void onProductSelected(ItemInfo item) {
        if ("url".equals(item.getActionType())) {
            AppConfig.getOptions().urlClickListener.onUrlClicked((Activity) owner.context, item.getActionValue());
        } else if ("block".equals(item.getActionType())) {
            ProductAction msg = new ProductAction();
            msg.setId(item.getActionValue());
            msg.setSelectable(true);
            msg.setLabel(owner.getTitleText().toString());
            ActionMessage action = new ActionMessage();
            action.setTarget(msg.getTarget());
            action.setParams(msg.getParams());
            action.setLabel(msg.getLabel());
            msg.setAction(action);
            MediaUploader.upload(MessageBuilder.createCustomMessage(owner.message.getSessionId(), SessionInfo.Ysf, msg));
            popup.cancel();
        }
    }
}
