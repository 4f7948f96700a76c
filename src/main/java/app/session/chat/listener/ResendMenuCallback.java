/*
 * Confirmation handler: the first button resends the message through the item event handler; any
 * other index does nothing.
 */
package app.session.chat.listener;

import app.session.model.MessageView;

import com.qiyukf.unicorn.widget.dialog.DialogUtils;

final class ResendMenuCallback implements DialogUtils.OnClickListener {
	final MessageListPanel.ItemEventHandler holder;
    final MessageView message;

	ResendMenuCallback(MessageListPanel.ItemEventHandler holder, MessageView message) {
	    this.holder = holder;
	    this.message = message;
    }

	public final void onClick(int i) {
	    if(i == 0) {
	        holder.resendMessage(message);
        }
	}
}
