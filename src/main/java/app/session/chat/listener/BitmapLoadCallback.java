/*
 * Shows a loaded bitmap in the owning panel's image view; load errors are ignored and leave the
 * view as it was.
 */
package app.session.chat.listener;

import android.graphics.Bitmap;

import app.api.BitmapCallback;

final class BitmapLoadCallback implements BitmapCallback {
	final MessageListPanel owner;
	
	BitmapLoadCallback(MessageListPanel panel) {
		owner = panel;
	}
	
	public final void onBitmapLoaded(Bitmap bitmap) {
		owner.imageView.setImageBitmap(bitmap);
	}
	
	public final void onError(Throwable throwable) {
	}
}
