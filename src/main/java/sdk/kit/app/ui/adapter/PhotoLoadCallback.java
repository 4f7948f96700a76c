package sdk.kit.app.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

import app.api.BitmapCallback;
import app.chat.base.log.Logger;

/**
 * Sets a loaded bitmap on a recycled row only if the row still shows the item it was loaded for.
 */
final class PhotoLoadCallback implements BitmapCallback {
    final PhotoAdapter adapter;
    final PhotoAdapter.PhotoViewHolder holder;
    final Object item;

    PhotoLoadCallback(PhotoAdapter photoAdapter, PhotoAdapter.PhotoViewHolder photoViewHolder) {
        this.adapter = photoAdapter;
        this.holder = photoViewHolder;
        this.item = photoViewHolder.photo.getTag();
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A placeholder row hides the delete icon, so a late load is not allowed to replace the
        // "add" image, nor one for an item that the row no longer shows replace its picture.
        if (holder.deleteIcon.getVisibility() != View.GONE && item == holder.photo.getTag()) {
            try {
                holder.photo.setImageBitmap(bitmap);
            } catch (Exception e) {
                // Failures while setting the bitmap are logged and swallowed.
                Logger.warn("test", "AddPhotoAdapter setBigPic is error:"
                        + e.toString());
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // A failure with a null throwable is not logged.
        if (throwable != null) {
            Logger.error("ImageEngineImpl loadImage is error", throwable.getMessage());
        }
    }
}
