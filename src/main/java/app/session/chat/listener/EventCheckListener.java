package app.session.chat.listener;

import app.core.Observer;
import app.session.model.MessageView;

final class EventCheckListener implements Observer {
	final MessageListPanel owner;
	
	EventCheckListener(MessageListPanel panel) {
		owner = panel;
	}
	
	public final void onEvent(Object obj) {
		MessageView msg = (MessageView) obj;
		// The second call runs only when the first returns true for this message.
		if (MessageListPanel.access$2300(owner, msg)) MessageListPanel.access$2600(owner, msg);
	}
}
