/*
 * Adds one card cell to a parent view group. An "image" cell becomes an image view that is filled
 * in asynchronously, and any other type becomes a styled text view. Text color and alignment come
 * from the cell's color and align strings, with black and start as fallbacks. The alignment helper
 * is shared with the image callback.
 */
package app.message.bot.card;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;
import app.chat.card.model.CardLayout;
import app.chat.uikit.core.ImageLoader;
import app.sdk.base.util.DensityUtils;

public final class CardRenderer {

    public static void render(CardLayout.CardCell card, ViewGroup parent, int cnt, boolean thumb) {
        if (TextUtils.equals("image", card.getType())) {
            // Width available to the whole row: the bubble content width for thumbnails or the
            // screen width otherwise, minus the parent's horizontal padding, split evenly over cnt
            // cells. For example, 300 minus 10 and 10 of padding over 2 cells gives 140 each.
            float px = (thumb ? parent.getResources().getDimension(R.dimen.ysf_bubble_content_max_width) : DensityUtils.getScreenWidth()) - parent.getPaddingLeft() - parent.getPaddingRight();
            float maxWidth = px / cnt;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_message_item_card_image, parent, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.ysf_card_image);
            // The view is added before the image arrives; CardImageCallback sets its width and
            // gravity later.
            parent.addView(view);

            ImageLoader.load(card.getValue(), new CardImageCallback(imageView, maxWidth, card));
        } else {
            TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_message_item_card_text, parent, false);
            parent.addView(tv);
            tv.setText(card.getValue());
            tv.setTextColor(parseTextColor(card));
            tv.setTextSize(thumb ? 14 : 16);
            tv.setGravity(parseGravity(card));
            // Style flags: 8 single line, 1 bold, 2 italic, 4 underline
            tv.setMaxLines(card.hasFlag(8) ? 1 : 3);
            TextPaint paint = tv.getPaint();
            if (card.hasFlag(1)) {
                paint.setFakeBoldText(true);
            }

            if (card.hasFlag(2)) {
                if (!TextUtils.isEmpty(card.getValue())) {
                    tv.setText(card.getValue() + " ");
                }
                paint.setTextSkewX(-0.2f);
            }

            if (card.hasFlag(4)) {
                paint.setUnderlineText(true);
            }
        }
    }

    private static int parseTextColor(CardLayout.CardCell card) {
        try {
            return Color.parseColor(card.getColor());
        } catch (Exception ignore) {
            return Color.BLACK;
        }
    }

    static int parseGravity(CardLayout.CardCell card) {
        switch (card.getAlign()) {
            case "left":
                return Gravity.START;
            case "center":
                return Gravity.CENTER;
            case "right":
                return Gravity.END;
            default:
                return Gravity.START;
        }
    }
}
