package app.session.chat.listener;

import app.chat.RequestCallback;

final class UploadCallback implements RequestCallback {
	final MessageListPanel.ItemEventHandler holder;
	final RequestCallback callback;
	
	UploadCallback(MessageListPanel.ItemEventHandler holder, RequestCallback callback) {
		this.holder = holder;
		this.callback = callback;
	}
	
	public final void onFailed(int code) {
	}
	
	/**
	 * Only success forwards the URL and clears the pending request; failures and exceptions leave
	 * it set.
	 */
	public final void onSuccess(Object obj) {
		String url = (String) obj;
		callback.onSuccess(url);
		holder.owner.pendingRequest = null;
	}
	
	public final void onException(Throwable throwable) {
	}
}
