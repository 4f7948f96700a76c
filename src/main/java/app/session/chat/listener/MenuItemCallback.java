package app.session.chat.listener;

import app.chat.message.attachment.FileAttachment;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.session.model.MessageView;

import com.qiyukf.unicorn.widget.a.l;

final class MenuItemCallback implements l.a_2 {
	final MessageListPanel.ItemEventHandler holder;
    final MessageView message;

	MenuItemCallback(MessageListPanel.ItemEventHandler holder, MessageView message) {
	    this.holder = holder;
	    this.message = message;
    }

	public final void a(int i) {
	    // Only option 0 downloads, and only for a FileAttachment; instanceof also rejects a null
	    // attachment.
	    if(i == 0 && message.getAttachment() != null && (message.getAttachment() instanceof FileAttachment)) {
            ServiceRegistry.getService(MessageService.class)
                    .downloadAttachment(message, true);
        }
	}
}
