/*
 * Draws a full-width notice with no bubble and no top or bottom padding, showing the text of a
 * withdraw notification. initView must find the text view before refreshView writes to it.
 * refreshView reads the content again on each bind and keeps it in withdrawInfo.
 */
package session.evaluation.holder;

import android.widget.TextView;

import app.chat.service.protocol.attach.notify.WithdrawMessage;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import com.qiyukf.nim.uikit.session.viewholder.MessageViewHolderBase;

public class WithdrawNotifyViewHolder extends MessageViewHolderBase {
    private TextView textView;
    private WithdrawMessage withdrawInfo;


    @Override
    protected void refreshView() {
        withdrawInfo = (WithdrawMessage) message.getAttachment();
        // The content must be a WithdrawMessage, or the cast fails.
        textView.setText(withdrawInfo.getText());
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.ysf_message_item_withdrawal_notify;
    }

    @Override
    protected void initView() {
        textView = (TextView) findView(ViewIds.ysf_tv_msg_item_withdrawal_text);
    }

    @Override
    protected int getTopPadding() {
        return 0;
    }

    @Override
    protected int getBottomPadding() {
        return 0;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    protected boolean isBubbleVisible() {
        return false;
    }
}
