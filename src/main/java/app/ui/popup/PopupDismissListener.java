/*
 * Undoes the dimming from MoreClickListener: whenever the popup closes, by an entry tap, a rebuild
 * or otherwise, the activity window's alpha returns to fully opaque. Non-activity contexts were
 * never dimmed and are skipped.
 */
package app.ui.popup;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 内部弹窗关闭监听类
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ActionMenu menu;

    PopupDismissListener(ActionMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onDismiss() {
        if (menu.context instanceof Activity) {
            Window window = ((Activity) menu.context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1.0F;
            window.setAttributes(params);
        }

    }
}
