/*
 * Click handler that hides the owning panel's notice view, and does nothing when that view has not
 * been set.
 */
package app.session.chat.listener;

import android.view.View;

final class HideOnClickListener implements android.view.View.OnClickListener {
	final MessageListPanel owner;
	
	HideOnClickListener(MessageListPanel panel) {
		owner = panel;
	}
	
	public final void onClick(View view) {
		if(owner.noticeView != null) {
			owner.noticeView.setVisibility(View.GONE);
		}
	}
}
