package app.session.chat.listener;

import android.text.TextUtils;

import app.core.Observer;
import app.session.constant.SessionInfo;
import app.session.model.ChatSession;

final class SessionMessageListener implements Observer {
	final MessageListPanel owner;
	
	SessionMessageListener(MessageListPanel panel) {
		owner = panel;
	}
	
	public final void onEvent(Object obj) {
		ChatSession session = (ChatSession) obj;
		// Reacts only to updates for this chat's session id, and only for the Ysf type.
		if (TextUtils.equals(owner.chatContext.sessionId, session.getTag()) && session.getInfo() == SessionInfo.Ysf) {
			owner.onSessionUpdated(session);
		}
	}
}
