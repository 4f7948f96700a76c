/*
 * Input panel callback bound to a message list panel; it defines no methods of its own.
 */
package app.session.chat.listener;

import app.widget.input.InputPanel;

final class InputCallback implements InputPanel.Callback {
	final MessageListPanel owner;
	
	InputCallback(MessageListPanel panel) {
		owner = panel;
	}
}
