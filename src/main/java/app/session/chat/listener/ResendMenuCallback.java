package app.session.chat.listener;

import app.session.model.MessageView;

import com.qiyukf.unicorn.widget.a.l;

final class ResendMenuCallback implements l.a_2 {
	final MessageListPanel.ItemEventHandler holder;
    final MessageView message;

	ResendMenuCallback(MessageListPanel.ItemEventHandler holder, MessageView message) {
	    this.holder = holder;
	    this.message = message;
    }

	public final void a(int i) {
	    if(i == 0) {
	        holder.resendMessage(message);
        }
	}
}
