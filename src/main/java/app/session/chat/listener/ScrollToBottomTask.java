/*
 * Runnable that moves the message list to its end, either with a short smooth scroll or at once
 * through the list utility.
 */
package app.session.chat.listener;

import android.os.Build;
import android.widget.ListView;

import com.qiyukf.nim.uikit.common.ui.listview.ListViewUtils;

final class ScrollToBottomTask implements Runnable {
	final MessageListPanel owner;
	final boolean animate;
	
	ScrollToBottomTask(MessageListPanel panel, boolean animate) {
		owner = panel;
		this.animate = animate;
	}
	
	public final void run() {
		if(animate) {
			ListView listView = owner.messageListView;
			int last = owner.adapter.getCount();
			// smoothScrollToPositionFromTop exists from API level 11; older systems jump straight
			// to the item instead. The smooth scroll takes 100 ms.
			if(Build.VERSION.SDK_INT >= 11) {
				listView.smoothScrollToPositionFromTop(last, 0, 100);
			} else {
				listView.setSelection(last);
			}
		} else {
			ListViewUtils.scrollToBottom(owner.messageListView);
		}
    }
}
