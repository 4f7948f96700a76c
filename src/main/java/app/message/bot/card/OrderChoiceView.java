package app.message.bot.card;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.R;
import app.sdk.chat.msg.attach.bot.template.product.ProductActionMessage;

/**
 * A product card with a button to choose another product, or the user's choice once it is made.
 */
public class OrderChoiceView extends BaseViewHolder {
    private TextView valueView;
    /** The button that offers the other products. */
    View anchorView;

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_item_action_list;
    }

    @Override
    protected void initView() {
        valueView = (TextView) findView(R.id.ysf_tv_action_list_label);
        ViewGroup container = (ViewGroup) findView(R.id.ysf_ll_action_list_action_container);
        anchorView = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_button, container, false);
        ((TextView) anchorView).setText("重新选择");
        container.addView(anchorView);
    }

    @Override
    protected void refreshView() {
        ProductActionMessage item = (ProductActionMessage) message.getAttachment();
        valueView.setText(item.isSelected() ? item.getText() : formatValue(item.getValue()));
        anchorView.setVisibility(item.isSelected() ? View.GONE : View.VISIBLE);
        anchorView.setOnClickListener(new ConfirmClickListener(this, item));
    }

    /** A card without a current choice may be answered until it expires; after that it has no choice at all. */
    static void loadChoice(OrderChoiceView holder, ProductActionMessage item) {
        item.setSelectedId(System.currentTimeMillis() - holder.message.getTime() > item.getExpire() * 1000L ? null : "");
    }

    static CharSequence formatValue(String value) {
        return value == null ? "" : Html.fromHtml(value);
    }
}
