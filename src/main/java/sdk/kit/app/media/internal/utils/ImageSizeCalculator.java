/*
 * Reads only a picture's bounds from its content URI and scales them to fit the screen without
 * changing the shape. Anything unreadable or sizeless gets the full screen size instead.
 */
package sdk.kit.app.media.internal.utils;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

/**
 * The size at which a picture fills the screen without changing its shape; the screen's size for
 * what is no picture.
 */
public final class ImageSizeCalculator {
    private ImageSizeCalculator() {
    }

    public static Point calculate(Uri uri, Activity activity) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is decoded, so no bitmap is allocated.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException | RuntimeException e) {
            // A failed open or decode counts as no picture, so the screen size is returned.
            bounds.outWidth = 0;
        }
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return new Point(screen.widthPixels, screen.heightPixels);
        }
        // Example: a 2000x1000 picture on a 1080x1920 screen gives min(0.54, 1.92) = 0.54, so the
        // result is 1080x540.
        float scale = Math.min((float) screen.widthPixels / bounds.outWidth, (float) screen.heightPixels / bounds.outHeight);
        return new Point(Math.round(bounds.outWidth * scale), Math.round(bounds.outHeight * scale));
    }
}
