/*
 * Runnable that hides the owning panel's notice view; it expects that view to be non-null.
 */
package app.session.chat.listener;

import android.view.View;

final class HideViewTask implements Runnable {
	final MessageListPanel owner;
	
	HideViewTask(MessageListPanel panel) {
		owner = panel;
	}
	
	public final void run() {
		owner.noticeView.setVisibility(View.GONE);
	}
}
