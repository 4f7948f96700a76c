package app.api;

import android.graphics.Bitmap;

/**
 * Hears an image that was loaded, or why it could not be.
 */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onError(Throwable error);
}
