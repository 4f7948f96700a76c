/*
 * Runnable that tells the owning panel's message adapter its data changed, so the list redraws.
 */
package app.session.chat.listener;

final class NotifyAdapterTask implements Runnable {
	final MessageListPanel owner;
	
	NotifyAdapterTask(MessageListPanel panel) {
		owner = panel;
	}
	
	public final void run() {
		owner.adapter.notifyDataSetChanged();
	}
}
