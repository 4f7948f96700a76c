/*
 * Dialog handler for a message menu: the first option asks the message service to download the
 * message's attachment, but only when that attachment is a file attachment; every other case does
 * nothing.
 */
package app.session.chat.listener;

import app.chat.message.attachment.FileAttachment;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.session.model.MessageView;

import com.qiyukf.unicorn.widget.dialog.DialogUtils;

final class MenuItemCallback implements DialogUtils.OnClickListener {
	final MessageListPanel.ItemEventHandler holder;
    final MessageView message;

	MenuItemCallback(MessageListPanel.ItemEventHandler holder, MessageView message) {
	    this.holder = holder;
	    this.message = message;
    }

	public final void onClick(int i) {
	    if(i == 0 && message.getAttachment() != null && (message.getAttachment() instanceof FileAttachment)) {
            ServiceRegistry.getService(MessageService.class)
                    .downloadAttachment(message, true);
        }
	}
}
