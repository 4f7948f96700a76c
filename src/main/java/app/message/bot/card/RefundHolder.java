/*
 * Shows a refund card bound from a RefundDetail attachment. initView looks up the views once. Each
 * refreshView then writes the label and the state's title; a missing state clears the state text
 * instead of keeping an earlier message's value.
 */
package app.message.bot.card;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import app.chat.card.model.RefundDetail;

public class RefundHolder extends BaseViewHolder {

    private TextView titleView;

    private ImageView stateIcon;
    private TextView stateView;

    private LinearLayout container;

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_item_refund;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findView(R.id.ysf_tv_refund_label);
        stateIcon = (ImageView) findView(R.id.ysf_iv_refund_state_icon);
        stateView = (TextView) findView(R.id.ysf_tv_refund_state);
        container = (LinearLayout) findView(R.id.ysf_ll_refund_item_container);
    }

    @Override
    protected final void refreshView() {
        RefundDetail data = (RefundDetail) message.getAttachment();
        titleView.setText(data.getLabel());
        stateView.setText(data.getState() == null ? null : data.getState().getTitle());
    }
}
