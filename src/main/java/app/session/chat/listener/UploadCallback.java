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
		callback.onFailed(code);
		holder.owner.pendingRequest = null;
	}
	
	/**
	 * Success forwards the URL, a failure or an exception its own; each clears the pending request.
	 */
	public final void onSuccess(Object obj) {
		String url = (String) obj;
		callback.onSuccess(url);
		holder.owner.pendingRequest = null;
	}
	
	public final void onException(Throwable throwable) {
		callback.onException(throwable);
		holder.owner.pendingRequest = null;
	}
}
