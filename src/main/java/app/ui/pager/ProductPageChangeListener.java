/*
 * Keeps the tab indicator and tab colors of a ProductListDialog in step with its ViewPager. While
 * a page is dragged, onPageScrolled moves the indicator line between the current tab's slot and a
 * neighbor's. When a page is selected, onPageSelected recolors the tabs and writes the new index
 * back to currentTab. The scroll math measures from that currentTab, so it must be updated on each
 * selection, either here or by the dialog's tab clicks.
 */
package app.ui.pager;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.base.log.Logger;
import app.resources.drawable.UiColors;

final class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
    ProductPageChangeListener(ProductListDialog dialog) {
        this.outer = dialog;
    }

    final ProductListDialog outer;

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        Logger.log("test", "position:" + position + "currentIndex:" + outer.currentTab + "offset" + offset);
        // leftMargin is currentTab × segment, plus or minus a fraction offset of a segment, where
        // segment = tabWidth / count. With tabWidth 1080 and count 4 the segment is 270.
        // currentTab 1, position 1, offset 0.5 gives 270 + 135 = 405. currentTab 1, position 0, offset 0.25 gives 270 −
        // 67.5, truncated to 202.
        LinearLayout.LayoutParams des = (LinearLayout.LayoutParams) outer.indicatorLine.getLayoutParams();
//position等于currentIndex表示向右移动，position小于currentIndex表示向左移动
//0->1
        if (outer.currentTab == 0 && position == 0) {
            // Moving right, position equals currentTab and offset grows from 0 to 1, so the line
            // slides from this slot toward the next.
            des.leftMargin = (int) (outer.currentTab * (outer.tabWidth / outer.count) + offset * ((double) outer
                    .tabWidth / outer.count));
//1->0
        } else if (outer.currentTab == 1 && position == 0) {
            // Moving left, position is one below currentTab and offset falls from 1 to 0, so the
            // line is pulled back by the remaining fraction (1 − offset) of a slot.
            des.leftMargin = (int) (outer.currentTab * (outer.tabWidth / outer.count) - (1 - offset) * ((double)
                    outer.tabWidth / outer.count));
//1->2
        } else if (outer.currentTab == 1 && position == 1) {
            des.leftMargin = (int) (outer.currentTab * (outer.tabWidth / outer.count) + offset * ((double) outer
                    .tabWidth / outer.count));
//2->1
        } else if (outer.currentTab == 2 && position == 1) {
            des.leftMargin = (int) (outer.currentTab * (outer.tabWidth / outer.count) - (1 - offset) * ((double)
                    outer.tabWidth / outer.count));
//2->3
        } else if (outer.currentTab == 2 && position == 2) {
            des.leftMargin = (int) (outer.currentTab * (outer.tabWidth / outer.count) + offset * ((double) outer
                    .tabWidth / outer.count));
//3->2
        } else if (outer.currentTab == 3 && position == 2) {
            des.leftMargin = (int) (outer.currentTab * (outer.tabWidth / outer.count) - (1 - offset) * ((double)
                    outer.tabWidth / outer.count));
        }
        // Pairs not listed, such as a jump of more than one page or tabs past the fourth, set the
        // margin back unchanged.
        outer.indicatorLine.setLayoutParams(des);
    }

    @Override
    public final void onPageSelected(int position) {
        // All tabs are reset first, so after selecting page 0 to 3 exactly one tab is blue; later
        // pages leave none highlighted.
        outer.resetTabColors();
        TextView textView;
        switch (position) {
            case 0:
                textView = outer.tab1View;
                textView.setTextColor(outer.context.getResources().getColor(UiColors.ysf_blue_337EFF));
                break;
            case 1:
                textView = outer.tab2View;
                textView.setTextColor(outer.context.getResources().getColor(UiColors.ysf_blue_337EFF));
                break;
            case 2:
                textView = outer.tab3View;
                textView.setTextColor(outer.context.getResources().getColor(UiColors.ysf_blue_337EFF));
                break;
            case 3:
                textView = outer.tab4View;
                textView.setTextColor(outer.context.getResources().getColor(UiColors.ysf_blue_337EFF));
                break;
            default:
        }
        // Updated last and for every position, so the next onPageScrolled measures from the newly
        // selected tab.
        outer.currentTab = position;
    }
}
