/*
 * Sends image loads to one static ImageEngine set through setEngine, and keeps a static map from
 * URI to bitmap. The callback form answers from that map first, then from the engine, and stores
 * each success. The view form goes straight to the engine at the given size and never touches the
 * map. clearCache empties the map.
 */
package app.chat.uikit.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.api.BitmapCallback;

import b.j.d.b.ImageEngine;
import b.j.d.b.ImageLoadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the chat's images through the image loader that the app gave when it started the chat,
 * and keeps those loaded until the chat screen closes.
 */
public final class ImageLoader {
    private static ImageEngine engine;
    private static final Map<String, Bitmap> cache = new HashMap<>();

    private ImageLoader() {
    }

    public static void setEngine(ImageEngine imageEngine) {
        engine = imageEngine;
    }

    public static void load(final String uri, final BitmapCallback callback) {
        // A hit answers at once with no engine call, so a URI seen before keeps returning its
        // first bitmap.
        Bitmap cached = cache.get(uri);
        if (cached != null) {
            callback.onBitmapLoaded(cached);
        } else if (engine == null) {
            // Without setEngine first, the callback gets an error instead of waiting.
            callback.onError(new IllegalStateException("no image loader"));
        } else {
            engine.loadImage(uri, 0, 0, new ImageLoadListener() {
                @Override
                public void onLoadComplete(Bitmap bitmap) {
                    cache.put(uri, bitmap);
                    callback.onBitmapLoaded(bitmap);
                }

                @Override
                public void onLoadFailed(Throwable error) {
                    callback.onError(error);
                }
            });
        }
    }

    /** Loads an image into a view at a size. */
    public static void load(String uri, final ImageView view, int width, int height) {
        // With no engine the view is left as it is, and nothing is reported.
        if (engine == null) {
            return;
        }
        engine.loadImage(uri, width, height, new ImageLoadListener() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }

            // A failed load leaves the view unchanged.
            @Override
            public void onLoadFailed(Throwable error) {
            }
        });
    }

    public static void clearCache() {
        cache.clear();
    }
}
