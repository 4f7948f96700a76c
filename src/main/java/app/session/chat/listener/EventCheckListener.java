/*
 * Observer that refreshes a message in the owning panel when the event carries one that the panel
 * reports as its own.
 */
package app.session.chat.listener;

import app.im.sdk.Observer;
import app.session.model.MessageView;

final class EventCheckListener implements Observer {
	final MessageListPanel owner;
	
	EventCheckListener(MessageListPanel panel) {
		owner = panel;
	}
	
	public final void onEvent(Object obj) {
		// The cast throws ClassCastException if the event object is not a MessageView.
		MessageView msg = (MessageView) obj;
		if (owner.isMyMessage(msg)) owner.refreshMessage(msg);
	}
}
