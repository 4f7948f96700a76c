/*
 * Scrolls a list to its last row; an empty list is left as it is.
 */
package com.qiyukf.nim.uikit.common.ui.listview;

import android.widget.ListView;

public final class ListViewUtils {
    private ListViewUtils() {
    }

    public static void scrollToBottom(ListView listView) {
        if (listView.getCount() > 0) {
            listView.setSelection(listView.getCount() - 1);
        }
    }
}
