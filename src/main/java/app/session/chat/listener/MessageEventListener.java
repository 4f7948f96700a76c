package app.session.chat.listener;

import app.im.sdk.Observer;
import app.session.model.Segment;

final class MessageEventListener implements Observer {
	final MessageListPanel owner;
	
	MessageEventListener(MessageListPanel panel) {
		owner = panel;
	}
	
	public final void onEvent(Object obj) {
		// The event payload must be a Segment or the cast throws.
		Segment segment = (Segment) obj;
		owner.onAttachmentProgress(segment);
	}
}
