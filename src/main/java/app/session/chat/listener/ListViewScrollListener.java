/*
 * Reacts to events from the message list view: a touch hides the chat panel through the context's
 * actions, a scroll hides the soft keyboard, and a height change can pin the list to its bottom.
 */
package app.session.chat.listener;

import app.media.KeyboardUtils;
import app.sdk.base.util.DensityUtils;

import com.qiyukf.nim.uikit.common.ui.listview.ListViewUtils;
import com.qiyukf.nim.uikit.common.ui.listview.MessageListView;

final class ListViewScrollListener implements MessageListView.OnListEventListener {
	final MessageListPanel owner;
	
	ListViewScrollListener(MessageListPanel panel) {
		owner = panel;
	}
	
	public final void onListTouched() {
		owner.chatContext.actions.hidePanel();
	}
	
	public final void onHeightChanged(int oldHeight, int newHeight) {
		// The list scrolls to the bottom when it grew by more than the status bar plus navigation
		// bar height, or when the panel asks for it; for example, a 300 px growth against bars of
		// 72 and 126 px (198 in total) scrolls. A shrink gives a negative difference, so then only
		// the panel's answer can trigger the scroll.
		if(newHeight - oldHeight > DensityUtils.getStatusBarHeight() + DensityUtils.getNavigationBarHeight() || owner.shouldScrollToBottom()) {
			ListViewUtils.scrollToBottom(owner.messageListView);
		}
	}
	
	public final void onListScrolled() {
		KeyboardUtils.hideSoftInput(owner.chatContext.fragment);
	}
}
