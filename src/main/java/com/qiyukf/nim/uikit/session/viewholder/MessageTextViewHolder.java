/*
 * Fills the text row that MessageViewHolderBase builds: a notification message spans the list with
 * no bubble and grey text, and any other message shows its content or its attachment's
 * description, in black when received and white when sent.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.graphics.Color;
import android.widget.TextView;

import app.chat.message.MessageType;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;

/**
 * Shows a text message in its bubble, or a tip of the service (a notification) in grey across the
 * list.
 */
public class MessageTextViewHolder extends MessageViewHolderBase {
    private TextView textView;

    @Override
    protected int getLayoutId() {
        return LayoutIds.ysf_message_item_text;
    }

    @Override
    protected void initView() {
        textView = (TextView) findView(ViewIds.ysf_message_item_text_body);
    }

    @Override
    protected void refreshView() {
        textView.setTextColor(isTip() ? Color.GRAY : isLeft() ? Color.BLACK : Color.WHITE);
        bindText(textView);
    }

    /**
     * Text messages and messages with no attachment show their content; any other kind shows its
     * attachment's description, so an attachment with no registered holder still shows readable
     * text in this row.
     */
    protected void bindText(TextView textView) {
        if (message.getMsgType() == MessageType.text || message.getAttachment() == null) {
            textView.setText(message.getContent());
        } else {
            textView.setText(message.getAttachment().getDescription(context));
        }
    }

    @Override
    protected boolean isFullWidth() {
        return isTip();
    }

    @Override
    protected boolean isBubbleVisible() {
        return !isTip();
    }

    private boolean isTip() {
        return message.getMsgType() == MessageType.notification;
    }
}
