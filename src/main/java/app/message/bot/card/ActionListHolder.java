/*
 * Renders an action-list card as its label followed by one inflated button per list item.
 * refreshView rebuilds every button from the message attachment. It styles each button from the
 * chat theme when the theme sets a value and from built-in defaults otherwise. Clicks go to
 * BotButtonClickListener, which chooses between opening a link and sending the action.
 */
package app.message.bot.card;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.drawable.AppConfig;
import app.R;
import app.chat.ChatTheme;
import app.chat.card.model.ActionList;
import app.sdk.base.util.DensityUtils;

public class ActionListHolder extends BaseViewHolder {

    private TextView titleView;
    private LinearLayout actionContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_item_action_list;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findView(R.id.ysf_tv_action_list_label);
        actionContainer = (LinearLayout) findView(R.id.ysf_ll_action_list_action_container);
    }

    @Override
    protected final void refreshView() {
        ActionList message = (ActionList) this.message.getAttachment();
        titleView.setText(message.getLabel());
        // Cleared first so that refreshing the same holder again replaces the buttons instead of
        // adding a second set.
        actionContainer.removeAllViews();

        for (ActionList.ActionListItem button : message.getList()) {
            TextView buttonView = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_button, actionContainer, false);
            ChatTheme theme = AppConfig.getOptions().theme;
            // A theme value of 0 counts as unset, so both a missing theme and a zero color fall
            // back to the default blue resource; the background below follows the same rule.
            int color = theme == null || theme.botButtonTextColor == 0 ? context.getResources().getColor(R.color.ysf_blue_5092e1) : theme.botButtonTextColor;
            buttonView.setTextColor(color);

            int background = theme == null || theme.botButtonBackground == 0 ? R.drawable.ysf_btn_white_blue_bg_selector : theme.botButtonBackground;
            buttonView.setBackgroundResource(background);

            buttonView.setText(button.getPName());
            buttonView.setOnClickListener(new BotButtonClickListener(this, button));

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) buttonView.getLayoutParams();
            // Every button, the first one included, gets 15dp of space above it.
            layoutParams.topMargin = DensityUtils.dp(15.0F);
            actionContainer.addView(buttonView, layoutParams);
        }
    }
}
