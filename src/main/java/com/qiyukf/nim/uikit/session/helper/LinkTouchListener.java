package com.qiyukf.nim.uikit.session.helper;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Lets the links of a text take a touch, while a touch beside them goes on to the row: a tap that
 * ends on a link clicks it.
 */
public final class LinkTouchListener implements View.OnTouchListener {
    private static final LinkTouchListener INSTANCE = new LinkTouchListener();

    public static LinkTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TextView textView = (TextView) view;
        Layout layout = textView.getLayout();
        if (!(textView.getText() instanceof Spanned) || layout == null) {
            return false;
        }
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] links = ((Spanned) textView.getText()).getSpans(offset, offset, ClickableSpan.class);
        if (links.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            links[0].onClick(textView);
        }
        return true;
    }
}
