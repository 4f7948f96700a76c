/*
 * Opens the product list for a choice card. It checks the session, loads the choice when no
 * selected id is set, attaches each tab to the card's anchor view, and builds a ProductListDialog
 * whose ConfirmCallback sends the pick.
 */
package app.message.bot.card;

import android.text.TextUtils;
import android.view.View;

import app.sdk.base.util.ToastUtils;
import app.sdk.chat.R;
import app.chat.cardinfo.ProductTab;
import app.sdk.chat.msg.attach.bot.template.product.ProductActionMessage;
import app.ui.pager.ProductListDialog;

final class ConfirmClickListener implements View.OnClickListener {
    final OrderChoiceView holder;
    final ProductActionMessage item;

    ConfirmClickListener(OrderChoiceView choiceView, ProductActionMessage message) {
        holder = choiceView;
        item = message;
    }

    @Override
    public final void onClick(View view) {
        if (!holder.isSessionValid()) {
            ToastUtils.show(R.string.ysf_robot_msg_invalid);
            return;
        }
        if (TextUtils.isEmpty(item.getSelectedId())) {
            OrderChoiceView.loadChoice(holder, item);
        }
        // After the load attempt, only a null selected id stops here with a toast.
        if (item.getSelectedId() == null) {
            ToastUtils.show("重新选择已经超时");
            return;
        }

        for (ProductTab tab : item.getChoices()) {
            tab.attach(holder.anchorView);
        }

        ProductListDialog productListDialog = new ProductListDialog(holder.context, item.getChoices(), item.getTitle(), null, holder.message.getSessionId());
        productListDialog.setListener(new ConfirmCallback(this, productListDialog));
        // The listener is set before this check, so without a context the dialog is built but
        // never shown.
        if (holder.context != null) {
            productListDialog.show();
        }
    }
}
