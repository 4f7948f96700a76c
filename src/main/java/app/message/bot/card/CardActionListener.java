package app.message.bot.card;

import app.resources.drawable.AppConfig;
import app.kit.chat.core.send.MessageSender;
import app.kit.chat.message.dialog.ProductListAdapter;
import app.ui.pager.ProductListDialog;
import app.kit.chat.model.product.ItemInfo;
import app.task.message.ActionMessage;
import app.kit.chat.protocol.attach.custom.action.block.BlockMessage;
import app.kit.im.api.msg.MessageBuilder;
import app.kit.im.api.msg.constant.SessionInfo;

/**
 * Handles a product chosen in the dialog: url items open through the configured URL handler, block
 * items are sent as a message, other types do nothing.
 */
final class CardActionListener implements ProductListAdapter.ProductDetailListener {
    final BotProductViewHolder owner;
    final ProductListDialog popup;

    CardActionListener(BotProductViewHolder owner, ProductListDialog popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void onProductSelected(ItemInfo item) {
        if ("url".equals(item.getType())) {
            AppConfig.getOptions().urlHandler.onUrlClick(owner.context, item.getUrl());
        } else if ("block".equals(item.getType())) {
            BlockMessage msg = new BlockMessage();
            msg.setValue(item.getTarget());
            msg.setValue(true);
            msg.setValue(owner.getTitleText().toString());
            // The action copies target, params and label back from msg, so it must be built after
            // the setters above.
            ActionMessage action = new ActionMessage();
            action.setTarget(msg.getTarget());
            action.setParams(msg.getParams());
            action.setLabel(msg.getLabel());
            msg.setAction(action);
            MessageSender.upload(MessageBuilder.createMessage(owner.session.getSessionId(), SessionInfo.Ysf, msg));
            // The dialog closes only after a block is sent; url items leave it open.
            popup.cancel();
        }
    }
}
