/*
 * Opens the order detail's URL when the detail card is tapped; with a null or empty URL the tap
 * does nothing.
 */
package app.message.bot.card;

import android.text.TextUtils;
import android.view.View;

import app.chat.card.model.OrderDetail;

final class OrderDetailClickListener implements View.OnClickListener {
    final OrderDetailHolder owner;
    final OrderDetail detail;

    OrderDetailClickListener(OrderDetailHolder holder, OrderDetail orderDetail) {
        owner = holder;
        detail = orderDetail;
    }

    @Override
    public final void onClick(View view) {
        if (!TextUtils.isEmpty(this.detail.getUrl())) {
            owner.openUrl(this.detail.getUrl());
        }
    }
}
