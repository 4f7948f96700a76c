/*
 * Builds a horizontal row of action entries inside a given container and moves extra entries into
 * a popup opened by a more icon. setMenu and setItems take new entries and skip the work when
 * isItemsChanged finds the list the same. Otherwise they resolve each entry's icons, clear the row
 * and rebuild it through createItemView. The listener classes share the popup, row, context and
 * callback through package-visible fields. Theme and evaluation menu are read only while views are
 * built, so set them before passing entries; the callback is read at tap time.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.sdk.base.util.DensityUtils;
import app.resources.drawable.AppConfig;
import app.resources.drawable.DimenResources;
import app.resources.drawable.DrawableIds;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.UiColors;
import app.resources.drawable.ViewIds;
import app.chat.service.model.UiConfig;
import app.ui.evaluation.EvaluationMenu;
import app.sdk.client.util.CollectionUtils;
import app.sdk.client.util.ViewHelper;
import app.chat.uikit.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActionMenu {
    private ViewGroup parent;
    Context context;
    LinearLayout menuLayout;
    private List<MenuItem> items;
    ActionMenuCallback callback;
    private EvaluationMenu evaluation;
    PopupWindow popupWindow;
    private MenuItem currentItem;
    private UiConfig theme;

    public ActionMenu(ViewGroup viewGroup) {
        // A null container leaves parent null, so setMenu and setItems then do nothing.
        if (viewGroup != null) {
            this.parent = viewGroup;
            this.context = viewGroup.getContext();
            this.menuLayout = new LinearLayout(this.context);
            this.menuLayout.setOrientation(LinearLayout.HORIZONTAL);
            this.menuLayout.setGravity(Gravity.CENTER_VERTICAL);
            this.menuLayout.setPadding(DensityUtils.dp(15.0F), 0, DensityUtils.dp(15.0F), 0);
            this.parent.removeAllViews();
            this.parent.addView(this.menuLayout);

        }
    }

    /**
     * Folded views are popup rows with a title; unfolded views are icons in the row.
     */
    private View createItemView(MenuItem item, boolean folded) {
        int layoutId;
        if (folded) {
            layoutId = LayoutIds.ysf_service_action_menu_item_folded;
        } else {
            layoutId = LayoutIds.ysf_service_action_menu_item;
        }

        View itemView = LayoutInflater.from(this.context).inflate(layoutId, null);
        ImageView iconView = (ImageView) itemView.findViewById(ViewIds.ysf_action_menu_icon);
        int resId;
        if (folded) {
            TextView titleView = (TextView) itemView.findViewById(ViewIds.ysf_action_menu_title);
            titleView.setText(item.getTitle());
            if (TextUtils.isEmpty(item.getIconUrl())) {
                // Popup rows use the dark icon whatever the theme.
                iconView.setImageResource(item.getDarkIconRes());
            }

            resId = UiColors.ysf_title_bar_text_color_dark_selector;
            if (AppConfig.getOptions().uiStyle != null && AppConfig.getOptions().uiStyle.titleColor != 0) {
                titleView.setTextColor(AppConfig.getOptions().uiStyle.titleColor);
            } else {
                titleView.setTextColor(this.context.getResources().getColorStateList(resId));
            }

            titleView.setEllipsize(TextUtils.TruncateAt.END);
        } else if (TextUtils.isEmpty(item.getIconUrl())) {
            // On a dark theme the row shows the light icon, and on any other theme the dark one.
            if (this.isDark()) {
                resId = item.getLightIconRes();
            } else {
                resId = item.getDarkIconRes();
            }

            iconView.setImageResource(resId);
        }

        // An icon URL wins: any resource icon is replaced by the image loaded at the title bar
        // icon size.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            int iconSize = (int) this.context.getResources().getDimension(DimenResources.ysf_title_bar_icon_size);
            ImageLoader.load(item.getIconUrl(), iconView, iconSize, iconSize);
        }

        ViewHelper.setEnabled(itemView, item.isEnabled());
        // Evaluation entries are always shown disabled, whatever their enabled flag; when an
        // evaluation menu is set, it is given the view and session id.
        if (item.getType() == MenuItem.ItemType.EVALUATION) {
            ViewHelper.setEnabled(itemView, false);
            if (this.evaluation != null) {
                this.evaluation.addIcon(itemView, item.getSessionId());
            }
        }

        itemView.setOnClickListener(new ActionClickListener(this, item));
        return itemView;
    }

    private void addItems() {
        // Shows every entry inline, each wrap-sized with a 10dp left gap, for lists short enough
        // to need no popup.
        for (int i = 0; i < this.items.size(); ++i) {
            View itemView = this.createItemView(this.items.get(i), false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = DensityUtils.dp(10.0F);
            itemView.setLayoutParams(params);
            this.menuLayout.addView(itemView);
        }

    }

    /**
     * shownCount tells how many entries stay in the row. With 2, items[0] is added here and the
     * popup gets the rest; with 1, nothing from items goes inline and the popup gets all of them.
     * Example: setItems with 4 entries calls addMore(2), showing entry 0 inline and entries 1 to 3
     * in the popup.
     */
    private void addMore(int shownCount) {
        if (shownCount > 1) {
            View itemView = this.createItemView(this.items.get(0), false);
            this.menuLayout.addView(itemView);
        }

        ImageView moreView = new ImageView(this.context);
        moreView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int iconRes;
        if (this.isDark()) {
            iconRes = DrawableIds.ysf_ic_menu_more_light;
        } else {
            iconRes = DrawableIds.ysf_ic_menu_more_dark;
        }

        moreView.setImageResource(iconRes);
        moreView.setOnClickListener(new MoreClickListener(this));
        int iconSize = (int) this.context.getResources().getDimension(DimenResources.ysf_title_bar_icon_size);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
        params.leftMargin = DensityUtils.dp(10.0F);
        this.menuLayout.addView(moreView, params);
        // The popup is only built here; MoreClickListener shows it.
        this.showPopup(this.items, shownCount);
    }

    /**
     * Builds, but does not show, a 140dp-wide popup listing entries as folded rows, skipping the
     * first when shownCount is above 1. A 0.5dp divider goes before every row but the first
     * listed, so 3 rows get 2 dividers.
     */
    private void showPopup(List<MenuItem> list, int shownCount) {
        LinearLayout panel = new LinearLayout(this.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundResource(DrawableIds.ysf_menu_panel_background);
        int index;
        View child;
        MenuItem item;
        if (shownCount > 1) {
            for (index = 1; index < list.size(); ++index) {
                item = list.get(index);
                if (index > 1) {
                    child = LayoutInflater.from(this.context).inflate(LayoutIds.ysf_include_divider, panel, false);
                    panel.addView(child, -1, DensityUtils.dp(0.5F));
                }

                child = this.createItemView(item, true);
                // Rows fill the panel width (-1) and wrap their height (-2).
                panel.addView(child, -1, -2);
            }
        } else {
            for (index = 0; index < list.size(); ++index) {
                item = list.get(index);
                if (index > 0) {
                    child = LayoutInflater.from(this.context).inflate(LayoutIds.ysf_include_divider, panel, false);
                    panel.addView(child, -1, DensityUtils.dp(0.5F));
                }

                child = this.createItemView(item, true);
                panel.addView(child, -1, -2);
            }
        }

        // Each rebuild creates a new popup and replaces the reference; the old one was closed
        // before the rebuild.
        this.popupWindow = new PopupWindow(this.context);
        this.popupWindow.setWidth(DensityUtils.dp(140.0F));
        this.popupWindow.setHeight(-2);
        this.popupWindow.setContentView(panel);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setFocusable(true);
        // Dismissal undoes the window dimming applied when the popup was shown.
        this.popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Only a showing popup is closed, and closing runs PopupDismissListener, which resets the
     * window alpha.
     */
    final void dismissPopup() {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    private boolean isItemsChanged(List<MenuItem> list) {
        // A missing old list, or a size mismatch with a null list counted as 0, means changed.
        // Otherwise entries are compared in order with MenuItem.equals, which looks only at type
        // and enabled. So an entry whose title or icon URL alone changed does not trigger a
        // rebuild.
        if (this.items != null && this.items.size() == (list == null ? 0 : list.size())) {
            for (int i = 0; i < this.items.size(); ++i) {
                if (!this.items.get(i).equals(list.get(i))) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    private boolean isDark() {
        // Only mode 1 counts as dark; a missing theme is treated as light.
        return this.theme != null && this.theme.mode == 1;
    }

    public final void setTheme(UiConfig theme) {
        this.theme = theme;
    }

    public final void setCallback(ActionMenuCallback callback) {
        this.callback = callback;
    }

    /**
     * item is a lead entry shown inline ahead of itemList. The container is hidden only when both
     * are absent.
     */
    public final void setMenu(MenuItem item, List<MenuItem> itemList) {
        if (this.parent != null) {
            if (CollectionUtils.isEmpty(itemList) && item == null) {
                this.parent.setVisibility(View.GONE);
            } else {
                this.parent.setVisibility(View.VISIBLE);
                // A rebuild is skipped only when the list matches and the lead entry is non-null
                // and equal to the current one, so a null lead entry always rebuilds.
                if (!this.isItemsChanged(itemList) && item != null && item.equals(this.currentItem)) {
                    return;
                }

                // The old popup is closed before the row is cleared, so its dismissal restores the
                // window alpha before a new popup replaces it.
                this.dismissPopup();
                this.menuLayout.removeAllViews();
                this.currentItem = item;
                if (item != null) {
                    this.currentItem.resolveIcons();
                    View itemView = this.createItemView(this.currentItem, false);
                    this.menuLayout.addView(itemView);
                }

                if (!CollectionUtils.isEmpty(itemList)) {
                    this.items = itemList;
                    Iterator iterator = this.items.iterator();

                    while (iterator.hasNext()) {
                        MenuItem menuItem = (MenuItem) iterator.next();
                        menuItem.resolveIcons();
                    }

                    // A single list entry sits inline beside the lead entry; two or more all go
                    // into the popup behind the more icon.
                    if (this.items.size() < 2) {
                        this.addItems();
                    } else {
                        this.addMore(1);
                    }
                } else {
                    // An empty list is stored instead of null, so the next isItemsChanged compares
                    // against size 0.
                    this.items = new ArrayList();
                }

            }
        }
    }

    public final void setEvaluation(EvaluationMenu evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * Shows entries with no lead entry. An empty or null list hides the container but keeps the
     * stored items and views, so passing the same list again only makes it visible.
     */
    public final void setItems(List<MenuItem> items) {
        if (this.parent != null) {
            if (CollectionUtils.isEmpty(items)) {
                this.parent.setVisibility(View.GONE);
            } else {
                this.parent.setVisibility(View.VISIBLE);
                if (!this.isItemsChanged(items)) {
                    return;
                }

                this.items = items;
                this.dismissPopup();
                Iterator iterator = this.items.iterator();

                while (iterator.hasNext()) {
                    MenuItem item = (MenuItem) iterator.next();
                    item.resolveIcons();
                }

                this.menuLayout.removeAllViews();
                // Up to 2 entries go inline; with 3 or more, the first stays inline and the rest
                // move to the popup.
                if (this.items.size() < 3) {
                    this.addItems();
                    return;
                }

                this.addMore(2);
            }
        }
    }

    /**
     * Receives each tapped entry, and a new MORE-type entry when the more icon is tapped.
     */
    public interface ActionMenuCallback {
        void onItemSelected(MenuItem item);
    }
}
