/*
 * List adapter for chat messages that also decides which rows show a timestamp. addMessages walks
 * a batch and records which messages show a time, and removeMessage passes that flag on to a
 * neighbour when a timestamped row disappears. Both methods share the name set and the lastMessage
 * anchor. Binding a row lets a read-state handler mark the message read and store it. The adapter
 * also keeps per-message transfer progress and the click and load listeners for callers to fetch.
 */
package app.session.chat.listener;

import android.content.Context;

import app.chat.RequestCallback;
import app.chat.card.model.AutoWorksheet;
import app.chat.handler.ReadStateHandler;
import app.chat.message.MessageStatus;
import app.session.model.MessageView;
import app.storage.MessageStorage;
import app.storage.StorageRecord;
import app.widget.adapter.AdapterDelegate;
import app.widget.adapter.BaseListAdapter;

import com.qiyukf.nim.uikit.session.helper.SessionActionHelper;
import com.qiyukf.nim.uikit.session.viewholder.MessageViewHolderFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MessageAdapter extends BaseListAdapter<MessageView> {
	private MessageActionListener actionListener;
	private LoadListener loadListener;
	/**
	 * The most recent message that showed a timestamp; when a batch is added with hasMore false,
	 * the next message is timed against it.
	 */
	private MessageView lastMessage;
	/**
	 * Names of the messages whose row shows a timestamp; isPending reads this set.
	 */
	private Set<String> messageIds = new HashSet<>();
	/**
	 * Transfer progress keyed by message name; getProgress returns 0 for a name that has no entry.
	 */
	private Map<String, Float> progressMap = new HashMap<>();
	
	public MessageAdapter(Context context, List<MessageView> list, AdapterDelegate listener) {
		super(context, list, listener);
	}
	
	/**
	 * Adds or drops the message's name in the timestamp set, so a duplicate add or a missing
	 * remove has no effect.
	 */
	private void markPending(MessageView message, boolean pending) {
		if (pending) {
			messageIds.add(message.getName());
		} else {
			messageIds.remove(message.getName());
		}
	}
	
	private static boolean isNotification(MessageView message) {
		switch (message.getMsgType()) {
			case notification:
				return true;
			default:
				return false;
		}
	}
	
	/**
	 * After the base binding, a message that has a read handler is marked read and written to
	 * storage, but only when it was unread and the handler returns true.
	 */
	protected final void bindItem(int position) {
		super.bindItem(position);
		MessageView msg = this.getItem(position);
		ReadStateHandler holder = MessageViewHolderFactory.getReadHandler(msg);
		if (holder != null) {
			boolean read = msg.getStatus() == MessageStatus.read;
			boolean handled = holder.handle(context, msg, read);
			if (!read && handled) {
				msg.setStatus(MessageStatus.read);
				MessageStorage.update((StorageRecord) msg);
			}
		}
	}
	
	public final MessageActionListener getActionListener() {
		return actionListener;
	}
	
	public final LoadListener getLoadListener() {
		return loadListener;
	}
	
	public final void setLoadListener(LoadListener listener) {
		loadListener = listener;
	}
	
	public final void setActionListener(MessageActionListener listener) {
		actionListener = listener;
	}
	
	public final boolean isPending(MessageView message) {
		return messageIds.contains(message.getName());
	}
	
	/**
	 * Only sets the timestamp flags and the anchor; it does not insert the messages into the item
	 * list.
	 */
	public final void addMessages(List<MessageView> messages, boolean hasMore, boolean addToLast) {
		// With hasMore the batch starts without an anchor, so its first non-notification message
		// always shows a time.
		MessageView lastMsg = hasMore ? null : lastMessage;

		// 判断前后两条消息的时间间隔, 不小于5min则显示时间
		for (MessageView msg : messages) {
			boolean isNotification = isNotification(msg);
			boolean displayTime = !isNotification;

			if (!isNotification) {
				if (lastMsg != null) {
					long delta = msg.getTime() - lastMsg.getTime();
					// The gap is measured from the last message that showed a time, not from the
					// one just before. With an anchor at 10:00, a message at 10:03 is hidden,
					// 10:06 is shown and becomes the anchor, and 10:08 is hidden. A negative gap,
					// from an older message, also hides the time.
					if (delta < 300000L) {
						displayTime = false;
					}
				}

				this.markPending(msg, displayTime);
			} else {
				// Notifications never show a timestamp and never become the anchor.
				this.markPending(msg, false);
			}

			if(displayTime) {
			    lastMsg = msg;
            }
		}
		
		// Only batches added at the end move the stored anchor; other batches leave it as it was.
		if (addToLast) {
			this.lastMessage = lastMsg;
		}
	}
	
	/**
	 * Removes the first item that matches and, if that item showed a timestamp, hands the
	 * timestamp on so the time stays visible nearby.
	 */
	public final void removeMessage(MessageView msg) {

		if (msg == null) {
			return;
		}

		int index = 0;
		Iterator<MessageView> messages = this.getItems().iterator();
		while (messages.hasNext()) {
			MessageView m = messages.next();

			if (m.matches(msg)) {
				break;
			}

			index++;
		}
		// When no item matches, index ends equal to the count, so nothing is removed and no change
		// is reported.
		if (index < this.getCount()) {
			this.getItems().remove(index);
			if (this.isPending(msg)) {
				this.markPending(msg, false);
				if (this.getCount() > 0) {
					// The neighbour is the item that moved into the removed slot, or the new last
					// item when the last row was removed.
					MessageView next = this.getItem(index == this.getCount() ? index - 1 : index);
					boolean found = false;
					int i;
					// A notification neighbour cannot take the timestamp. If the removed message
					// was the anchor, the list is scanned from the end for the newest row that
					// still shows a time, and the anchor is left null when none is found.
					if (isNotification(next)) {
						this.markPending(next, false);
						if (this.lastMessage != null && this.lastMessage.matches(msg)) {
							this.lastMessage = null;
							for (i = this.getCount() - 1; i >= 0; --i) {
								next = this.getItem(i);
								if (this.isPending(next)) {
									found = true;
									break;
								}
							}
						}
					} else {
						// A regular neighbour takes over the timestamp, and it becomes the anchor
						// when there was none or the removed message was the anchor. For example,
						// removing timestamped A from [A, B, C] makes B show the time.
						this.markPending(next, true);
						if (this.lastMessage == null || this.lastMessage.matches(msg)) {
							found = true;
						}
					}

					if (found) {
						this.lastMessage = next;
					}
				} else {
					// An empty list has no anchor.
					this.lastMessage = null;
				}
			}
			
			// Runs for any removal, whether or not timestamps changed.
			this.notifyDataSetChanged();
		}
	}
	
	public final float getProgress(MessageView message) {
		Float progress = this.progressMap.get(message.getName());
		return progress == null ? 0.0F : progress;
	}
	
	public final void setProgress(MessageView message, float progress) {
		this.progressMap.put(message.getName(), progress);
	}
	
	public interface LoadListener {
		void onLoadStart();
		
		void onLoadEnd();
	}
	
	public interface MessageActionListener {
		void onMessageClick(MessageView message);
		
		boolean onLongClick(MessageView message);
		
		void onRetry(MessageView message);
		
		void onMenuAction(SessionActionHelper.Action action);
		
		boolean canSend();
		
		void onLoadMore();
		
		void onRefresh();
		
		void onCardAction(AutoWorksheet card, MessageView msg, RequestCallback<String> callback);
	}
}
