/*
 * Handles taps on the more icon. It opens the prebuilt popup below the row, shifted 30dp left and
 * 10dp down, and dims the activity window to half opacity until PopupDismissListener restores it.
 * The callback then receives a new MORE-type entry, even when no popup exists.
 */
package app.ui.popup;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.sdk.base.util.DensityUtils;

// 内部点击监听类
final class MoreClickListener implements View.OnClickListener {
    final ActionMenu menu;

    MoreClickListener(ActionMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        if (menu.popupWindow != null) {
            menu.popupWindow.showAsDropDown(menu.menuLayout, -DensityUtils.dp(30.0F), DensityUtils.dp(10.0F));
            if (menu.context instanceof Activity) {
                Window window = ((Activity) menu.context).getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 0.5F;
                window.setAttributes(params);
            }
        }

        if (menu.callback != null) {
            menu.callback.onItemSelected(new MenuItem(MenuItem.ItemType.MORE));
        }
    }
}
