/*
 * Carries the fragment, its activity, the session id, the session type and the action handler that
 * chat listeners reach through a panel's context.
 */
package app.session.chat;

import android.app.Activity;
import android.app.Fragment;

import app.session.info.SessionInfo;

public final class ChatContext {
	public final Fragment fragment;
	public final Activity activity;
	/**
	 * This is the only field that is not final, so the session id can be reassigned after
	 * construction while the other references stay fixed.
	 */
	public String sessionId;
	public final SessionInfo sessionType;
	public final ChatActions actions;
	
	public ChatContext(Fragment fragment, String sessionId, SessionInfo sessionType, ChatActions actions) {
		this.fragment = fragment;
		// The activity is read once, here, so a context built while the fragment is detached keeps
		// a null activity.
		activity = fragment.getActivity();
		this.sessionId = sessionId;
		this.sessionType = sessionType;
		this.actions = actions;
	}
}
