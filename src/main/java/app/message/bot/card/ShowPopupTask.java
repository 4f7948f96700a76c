/*
 * Shows the product list dialog when run, but skips it when the owner holder has no context.
 */
package app.message.bot.card;

import app.ui.pager.ProductListDialog;

final class ShowPopupTask implements Runnable {
    final BotProductViewHolder owner;

    final ProductListDialog popup;

    ShowPopupTask(BotProductViewHolder owner, ProductListDialog popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void run() {
        if (owner.context != null) {
            popup.show();
        }
    }
}
