/*
 * Runnable that redraws the row for one adapter position in place, if that row is on screen,
 * without notifying the whole adapter.
 */
package app.session.chat.listener;

import android.widget.ListView;

import com.qiyukf.nim.uikit.session.viewholder.MessageViewHolder;

final class ViewHolderRefreshTask implements Runnable {
	final MessageListPanel owner;
    final int position;
	
	ViewHolderRefreshTask(MessageListPanel fragment, int position) {
		owner = fragment;
		this.position= position;
	}
	
	public final void run() {
	    // A negative position, such as -1 from a failed lookup, does nothing.
	    if(position < 0) {
	        return;
        }

	    ListView listView = owner.messageListView;

        // ListView内可见item位置范围
        int firstPosition = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
        // Header rows are subtracted so both bounds are adapter positions; with one header and
        // list rows 3 to 8 visible, adapter positions 2 to 7 count.
        int lastPosition = listView.getLastVisiblePosition() - listView.getHeaderViewsCount();

        // 可见时，从ListView获取view，再通过getTag()进行刷新
        if (position >= firstPosition && position <= lastPosition) {
            // Child views are indexed from the first visible row, so adapter position 5 with
            // firstPosition 2 is child 3; a tag that is not a message view holder is skipped.
            Object tag = listView.getChildAt(position - firstPosition).getTag();
            if (tag instanceof MessageViewHolder) {
                ((MessageViewHolder) tag).refreshCurrentItem();
            }
        }
	}
}
