/*
 * Binds an order status card: a label, a title line, and one button per status item. Each button
 * is styled from the app's style and theme settings and wired to ActionClickListener. Buttons are
 * disabled while the session is invalid.
 */
package app.message.bot.card;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sdk.base.util.DensityUtils;
import app.resources.drawable.AppConfig;
import app.sdk.chat.R;
import app.sdk.chat.api.StyleConfig;
import app.chat.card.model.OrderStatus;
import app.theme.SelectorFactory;
import app.theme.ThemeManager;

public class OrderStatusHolder extends BaseViewHolder {
    private TextView labelView;
    private LinearLayout actionContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_item_order_status;
    }

    @Override
    protected void initView() {
        labelView = (TextView) findView(R.id.ysf_tv_order_status_label);
        actionContainer = (LinearLayout) findView(R.id.ysf_order_status_action_container);
    }

    @Override
    protected final void refreshView() {
        OrderStatus orderStatus = (OrderStatus) message.getAttachment();
        labelView.setText(orderStatus.getLabel());
        // Clearing first keeps a reused holder from adding buttons on top of those of a previous
        // message.
        actionContainer.removeAllViews();
        TextView contentView = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, actionContainer, false);
        contentView.setTextSize(14.0F);
        contentView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.ysf_grey_666666));
        contentView.setText(orderStatus.getTitle());
        actionContainer.addView(contentView);

        for (OrderStatus.OrderStatusItem action : orderStatus.getList()) {
            TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_button, actionContainer, false);

            StyleConfig styleConfig = AppConfig.getOptions().styleConfig;
            int textColor;
            // A missing style config or a text color of 0 falls back to white; the assignment
            // inside the condition runs only when styleConfig is non-null.
            if (styleConfig == null || (textColor = styleConfig.textColor) == 0) {
                textColor = context.getResources().getColor(R.color.ysf_white);
            }
            text.setTextColor(textColor);

            // The themed selector is used only if theming is on and the inflated button already
            // has a background. Otherwise the configured button background is applied, or the
            // default drawable when that is 0.
            if (ThemeManager.getInstance().isEnabled() && text.getBackground() != null) {
                text.setBackgroundDrawable(SelectorFactory.createFilledSelector(ThemeManager.getInstance().getConfig().getPrimaryColor()));
            } else {
                int backgroundRes;
                if (styleConfig == null || (backgroundRes = styleConfig.buttonBgRes) == 0) {
                    backgroundRes = R.drawable.ysf_evaluator_btn_first_bg;
                }
                text.setBackgroundResource(backgroundRes);
            }

            text.setText(action.getLabel());
            text.setOnClickListener(new ActionClickListener(this, action));
            // Disabling the button blocks taps of every kind, including URL actions that
            // ActionClickListener would open without a session check.
            if (!isSessionValid()) {
                text.setEnabled(false);
            } else {
                text.setEnabled(true);
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) text.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp(10.0F);
            actionContainer.addView(text, layoutParams);
        }
    }
}
