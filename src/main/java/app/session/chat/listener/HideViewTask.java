package app.session.chat.listener;

final class HideViewTask implements Runnable {
	final MessageListPanel owner;
	
	HideViewTask(MessageListPanel panel) {
		owner = panel;
	}
	
	public final void run() {
		// Assumes noticeView is set; 8 is View.GONE.
		owner.noticeView.setVisibility(8);
	}
}
