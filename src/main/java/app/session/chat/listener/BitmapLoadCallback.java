package app.session.chat.listener;

import android.graphics.Bitmap;

import app.chat.BitmapCallback;

final class BitmapLoadCallback implements BitmapCallback {
	final MessageListPanel owner;
	
	BitmapLoadCallback(MessageListPanel panel) {
		owner = panel;
	}
	
	public final void onLoaded(Bitmap bitmap) {
		owner.imageView.setImageBitmap(bitmap);
	}
	
	/**
	 * On failure the image view keeps whatever it already showed.
	 */
	public final void onFailed(Throwable throwable) {
	}
}
