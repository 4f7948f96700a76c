package b.j.d.b;

import android.graphics.Bitmap;

/**
 * Hears an image that the app's image loader loaded, or why it could not.
 */
public interface ImageLoadListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable error);
}
