package sdk.kit.app.media.internal.entity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.widget.ImageView;

import app.api.BitmapCallback;
import app.chat.uikit.core.ImageLoader;
import sdk.kit.app.media.internal.utils.ImageSizeCalculator;

/**
 * What the media screens share: the displayer that puts a picture into a view.
 */
public final class MediaManager {
    private static final MediaManager instance = new MediaManager();

    public final ImageDisplayer imageDisplayer = new ImageDisplayer();

    private MediaManager() {
    }

    public static MediaManager getInstance() {
        return instance;
    }

    /** Loads pictures into views through the chat's image loader, at the size they show. */
    public static final class ImageDisplayer {
        /** As large as the screen allows without changing its shape. */
        public void display(ImageView view, Uri uri) {
            Point size = ImageSizeCalculator.calculate(uri, (Activity) view.getContext());
            display(size.x, size.y, view, uri);
        }

        public void display(final int width, final int height, final ImageView view, Uri uri) {
            ImageLoader.load(uri.toString(), new BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    view.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
                }

                @Override
                public void onError(Throwable error) {
                }
            });
        }
    }
}
