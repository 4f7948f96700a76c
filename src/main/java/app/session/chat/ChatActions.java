/*
 * Operations a chat host provides: sending a message, and showing, querying or hiding its panel.
 */
package app.session.chat;

import app.session.model.MessageView;

public interface ChatActions {
	boolean sendMessage(MessageView msg, boolean callbackOnly);
	boolean setPanelVisible(boolean visible);
	
	boolean isPanelShowing();
	
	void hidePanel();
}
