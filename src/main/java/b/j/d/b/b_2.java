package b.j.d.b;

import android.graphics.Bitmap;

/**
 * Hears an image that the app's image loader loaded, or why it could not.
 */
public interface b_2 {
    void a(Bitmap bitmap);

    void a(Throwable error);
}
