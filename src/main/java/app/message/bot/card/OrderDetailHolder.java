/*
 * Binds an order detail card message. It fills the label, status, person and address text, and
 * shows an order section with one text line per string from getDate() when an order number exists.
 * It also makes the whole card open the detail's URL on tap.
 */
package app.message.bot.card;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sdk.base.util.DensityUtils;
import app.sdk.chat.R;
import app.chat.card.model.OrderDetail;

public class OrderDetailHolder extends BaseViewHolder {
    private TextView labelView;
    private TextView statusView;
    private TextView personView;
    private TextView addressView;
    private View orderContainer;
    private TextView orderView;
    private LinearLayout orderItemContainer;
    private LinearLayout detailParent;

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_item_order_detail;
    }

    @Override
    protected void initView() {
        labelView = (TextView) findView(R.id.ysf_tv_order_detail_label);
        statusView = (TextView) findView(R.id.ysf_tv_order_detail_status);
        personView = (TextView) findView(R.id.ysf_tv_order_detail_person);
        addressView = (TextView) findView(R.id.ysf_tv_order_detail_address);
        orderContainer = findView(R.id.ysf_ll_order_detail_order_container);
        orderView = (TextView) findView(R.id.ysf_tv_order_detail_order);
        orderItemContainer = (LinearLayout) findView(R.id.ysf_ll_order_detail_order_item_container);
        detailParent = (LinearLayout) findView(R.id.ll_message_item_detail_parent);
    }

    @Override
    protected final void refreshView() {
        OrderDetail orderDetail = (OrderDetail) message.getAttachment();
        // A null attachment returns before any view is touched, so the views keep whatever an
        // earlier bind set, including the old click listener.
        if (orderDetail == null) {
            return;
        }

        labelView.setText(orderDetail.getLabel());
        statusView.setText(orderDetail.getStatus());
        personView.setText(orderDetail.getUserName());
        addressView.setText(orderDetail.getAddress());
        // The order section is shown only when order text is non-empty. When it is shown,
        // getDate() must not be null.
        if (!TextUtils.isEmpty(orderDetail.getOrderNo())) {
            orderContainer.setVisibility(View.VISIBLE);
            orderView.setText(orderDetail.getOrderNo());

            // Clearing first keeps a reused holder from stacking lines from a previous message on
            // top of the new ones.
            orderItemContainer.removeAllViews();

            for (String text : orderDetail.getDate()) {
                // Inflating against the container with attachToRoot false gives the view
                // LinearLayout.LayoutParams, which the cast below relies on.
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, orderItemContainer, false);
                view.setTextSize(14.0F);
                view.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.ysf_grey_666666));
                view.setText(text);
                LinearLayout.LayoutParams lParam = (LinearLayout.LayoutParams) view.getLayoutParams();
                // Each line gets a 2dp top margin, converted to pixels for the screen density.
                lParam.topMargin = DensityUtils.dp(2.0F);
                orderItemContainer.addView(view, lParam);
            }
        } else {
            orderContainer.setVisibility(View.GONE);
        }

        // A new listener is set on every refresh, so a tap always uses the detail that is
        // currently bound.
        detailParent.setOnClickListener(new OrderDetailClickListener(this, orderDetail));
    }
}
