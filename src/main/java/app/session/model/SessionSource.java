/*
 * Extends SessionBase with a count, a session info and a token.
 */
package app.session.model;

import app.chat.base.SessionBase;
import app.session.info.SessionInfo;

public interface SessionSource extends SessionBase {
	
	int getCount();
	
	SessionInfo getSession();
	
	String getToken();
}
