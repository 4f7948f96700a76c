/*
 * Observer for session updates that passes a session to the owning panel only when its tag equals
 * the context's session id and its type is Ysf.
 */
package app.session.chat.listener;

import android.text.TextUtils;

import app.im.sdk.Observer;
import app.session.info.SessionInfo;
import app.session.model.ChatSession;

final class SessionMessageListener implements Observer {
	final MessageListPanel owner;
	
	SessionMessageListener(MessageListPanel panel) {
		owner = panel;
	}
	
	public final void onEvent(Object obj) {
		ChatSession session = (ChatSession) obj;
		// TextUtils.equals treats two null values as equal, so a null session id matches a null
		// tag.
		if (TextUtils.equals(owner.chatContext.sessionId, session.getTag()) && session.getInfo() == SessionInfo.Ysf) {
			owner.onSessionUpdated(session);
		}
	}
}
