/*
 * Handles a tap on one order-status action button. URL actions open their target in place. Any
 * other action is sent through the holder only while the session is still valid; otherwise a toast
 * is shown.
 */
package app.message.bot.card;

import android.text.TextUtils;
import android.view.View;

import app.sdk.base.util.ToastUtils;
import app.sdk.chat.R;
import app.chat.card.model.OrderStatus;

final class ActionClickListener implements View.OnClickListener {
    final OrderStatusHolder holder;
    final OrderStatus.OrderStatusItem action;

    ActionClickListener(OrderStatusHolder statusHolder, OrderStatus.OrderStatusItem item) {
        holder = statusHolder;
        action = item;
    }

    @Override
    public final void onClick(View view) {
        // A "url" action with an empty target does not open anything and falls through to the
        // session check and send path below.
        if ("url".equals(action.getType()) && !TextUtils.isEmpty(action.getTarget())) {
            holder.openUrl(action.getTarget());
            return;
        }
        if (!holder.isSessionValid()) {
            ToastUtils.show(R.string.ysf_robot_msg_invalid);
            return;
        }

        holder.sendAction(action.getTarget(), action.getParams(), action.getLabel());
    }
}
