package sdk.kit.app.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

import app.api.BitmapCallback;
import app.chat.base.log.Logger;

/**
 * Sets a loaded bitmap on a recycled row only if the row still shows a real item.
 */
final class PhotoLoadCallback implements BitmapCallback {
    final PhotoAdapter adapter;
    final PhotoAdapter.PhotoViewHolder holder;

    PhotoLoadCallback(PhotoAdapter photoAdapter, PhotoAdapter.PhotoViewHolder photoViewHolder) {
        this.adapter = photoAdapter;
        this.holder = photoViewHolder;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A placeholder row hides the delete icon, so a late load is not allowed to replace the
        // "add" image.
        if (holder.deleteIcon.getVisibility() != View.GONE) {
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
