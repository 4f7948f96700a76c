/*
 * The title view is the first child of the content frame. refreshView fills it from the DrawerList
 * attachment's label. A click builds a ProductListDialog from the card's tab list, title,
 * empty-list hint and session id, gives it a CardActionListener tied to this holder, and shows it
 * through a posted ShowPopupTask.
 */
package app.message.bot.card;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.chat.card.model.DrawerList;
import app.ui.pager.ProductListDialog;

/**
 * A drawer_list card: a button with the card's label that opens its product list.
 */
public class BotProductViewHolder extends BaseViewHolder implements View.OnClickListener {
    private TextView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_item_bot_button;
    }

    @Override
    protected void initView() {
        // Requires the button layout's text view to be the content frame's first child.
        titleView = (TextView) contentFrame.getChildAt(0);
        titleView.setOnClickListener(this);
    }

    @Override
    protected void refreshView() {
        titleView.setText(((DrawerList) message.getAttachment()).getLabel());
    }

    CharSequence getTitleText() {
        return titleView.getText();
    }

    @Override
    public void onClick(View v) {
        DrawerList card = (DrawerList) message.getAttachment();
        ProductListDialog popup = new ProductListDialog(context, card.getTabList(), card.getTitle(), card.getEmptyListHint(), message.getSessionId());
        popup.setListener(new CardActionListener(this, popup));
        // Posting defers the show until the current click handling has finished on the view's
        // message queue.
        v.post(new ShowPopupTask(this, popup));
    }
}
