/*
 * Handles a tap on one action menu entry: it closes the overflow popup if it is open, then reports
 * the entry to the menu's callback if one is set.
 */
package app.ui.popup;

import android.view.View;

/**
 * ActionMenu选择监听类
 */
final class ActionClickListener implements View.OnClickListener {
    final ActionMenu menu;
    final MenuItem item;

    ActionClickListener(ActionMenu menu, MenuItem item) {
        this.menu = menu;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        menu.dismissPopup();
        if (menu.callback != null) {
            menu.callback.onItemSelected(this.item);
        }
    }
}
