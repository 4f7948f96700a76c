/*
 * Receives a loaded card picture and shows it. The view is sized to the picture's density-scaled
 * width, capped at the column width that CardRenderer computed, and aligned as the cell asks.
 */
package app.message.bot.card;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.chat.card.model.CardLayout;

final class CardImageCallback implements app.api.BitmapCallback {

    final ImageView imageView;
    final float maxWidth;
    final CardLayout.CardCell card;

    CardImageCallback(ImageView imageView, float maxWidth, CardLayout.CardCell card) {
        this.imageView = imageView;
        this.maxWidth = maxWidth;
        this.card = card;
    }

    @Override
    public final void onError(Throwable t) {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bmp) {
        float px = imageView.getResources().getDisplayMetrics().density;
        // For example, a 120px bitmap at density 2 wants 240px; with a maxWidth of 200, the view
        // gets 200.
        int width = (int) Math.min(bmp.getWidth() * px, maxWidth);
        imageView.setImageBitmap(bmp);
        FrameLayout.LayoutParams impl = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        impl.width = width;
        impl.gravity = CardRenderer.parseGravity(card);
        imageView.setLayoutParams(impl);
    }
}
