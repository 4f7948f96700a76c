/*
 * Makes a span of text clickable; a click dispatches request 4 with false on the owning
 * SessionFragment.
 */
package app.chat.session;

import android.text.style.ClickableSpan;
import android.view.View;

final class LinkClickSpan extends ClickableSpan {
    final SessionFragment outer;

    LinkClickSpan(SessionFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(View widget) {
        SessionFragment.dispatchRequest(this.outer, 4, false);
    }
}
