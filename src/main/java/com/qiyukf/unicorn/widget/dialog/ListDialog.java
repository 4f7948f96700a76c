/*
 * A vertical column of text rows in a dialog whose window sits at the given gravity; setItems
 * fills the rows, and each tap dismisses the dialog and then reports the row's index.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sdk.base.util.DensityUtils;

/**
 * A list of items to pick one from, at a place of the screen; a pick closes it.
 */
public class ListDialog extends Dialog {
    private final LinearLayout list;
    private OnItemClickListener listener;

    public ListDialog(Context context, int gravity) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setGravity(gravity);
    }

    public void setItems(String[] items) {
        // Clears earlier rows so a second call replaces the list instead of appending to it.
        list.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            // Each row captures its own index, since the lambda needs a final value.
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(items[i]);
            item.setTextSize(16.0F);
            item.setPadding(DensityUtils.dp(16.0F), DensityUtils.dp(12.0F), DensityUtils.dp(16.0F), DensityUtils.dp(12.0F));
            item.setOnClickListener(v -> {
                dismiss();
                // The listener is read at tap time, so it may be set before or after setItems.
                if (listener != null) {
                    listener.onItemClick(index);
                }
            });
            list.addView(item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
