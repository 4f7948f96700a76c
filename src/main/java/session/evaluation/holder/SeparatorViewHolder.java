/*
 * Draws a full-width separator with no bubble, labelled with a quit-session description. Only
 * QuitSessionMessage content sets the label; other content leaves whatever text the reused view
 * last held. initView must find the label before refreshView writes to it.
 */
package session.evaluation.holder;

import android.widget.TextView;

import app.chat.message.attachment.Attachment;
import app.core.chat.protocol.request.QuitSessionMessage;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import com.qiyukf.nim.uikit.session.viewholder.MessageViewHolderBase;

public class SeparatorViewHolder extends MessageViewHolderBase {
    private TextView label;

    @Override
    protected int getLayoutId() {
        return LayoutIds.ysf_message_item_separator;
    }

    @Override
    protected void initView() {
        label = (TextView) findView(ViewIds.ysf_message_item_separator_text);
    }

    @Override
    protected void refreshView() {
        Attachment attachment = message.getAttachment();
        if (attachment instanceof QuitSessionMessage) {
            label.setText(((QuitSessionMessage) attachment).getDescription(context));
        }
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
