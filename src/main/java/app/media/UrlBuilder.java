package app.media;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import app.api.BitmapCallback;
import app.chat.uikit.core.ImageLoader;

/**
 * The service's rich texts: HTML with links and images.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** The plain text of a rich text, as a summary or a copy shows it. */
    public static String format(String text) {
        return text == null ? null : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /**
     * Shows a rich text with its links; its images load into it, no wider than maxWidth pixels.
     */
    public static void renderRichText(final TextView textView, String text, final int maxWidth, String sessionId) {
        textView.setText(Html.fromHtml(text == null ? "" : text, Html.FROM_HTML_MODE_LEGACY,
                source -> loadImage(textView, source, maxWidth), null));
    }

    private static Drawable loadImage(final TextView textView, String source, final int maxWidth) {
        final LevelListDrawable drawable = new LevelListDrawable();
        ImageLoader.load(source, new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                int width = Math.min(bitmap.getWidth(), maxWidth);
                drawable.addLevel(1, 1, new BitmapDrawable(textView.getResources(), bitmap));
                drawable.setLevel(1);
                drawable.setBounds(0, 0, width, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
                textView.setText(textView.getText());
            }

            @Override
            public void onError(Throwable error) {
            }
        });
        return drawable;
    }
}
