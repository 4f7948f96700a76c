package com.qiyukf.unicorn.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * The tags of a TagFlowLayout: one view per item of its list.
 */
public abstract class TagAdapter<T> {
    private final List<T> items;
    TagFlowLayout layout;

    public TagAdapter(List<T> items) {
        this.items = items;
    }

    /** The view of one tag. */
    public abstract View getView(TagFlowLayout parent, int position, T item);

    /** Shows the list again after it changed. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.refresh();
        }
    }

    final int getCount() {
        return items == null ? 0 : items.size();
    }

    final T getItem(int position) {
        return items.get(position);
    }
}
