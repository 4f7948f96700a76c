/*
 * Builds and shows platform alert dialogs and reports the user's pick as one int through a single
 * callback type, so both dialogs share one listener shape.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.resources.drawable.StringResourceIds;

/**
 * The chat's dialogs: a confirmation (choice 0 confirms, 1 cancels) and a list of items (the choice
 * is the item's index).
 */
public final class DialogUtils {
    /**
     * Only static helpers; no instances.
     */
    private DialogUtils() {
    }

    /**
     * Returns the dialog already shown; the listener is called without a null check, so it must
     * not be null.
     */
    public static AlertDialog showConfirmDialog(Context context, String message, boolean cancelable, OnClickListener listener) {
        return new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(StringResourceIds.ysf_button_ok, (d, w) -> listener.onClick(0))
                .setNegativeButton(StringResourceIds.ysf_cancel, (d, w) -> listener.onClick(1))
                .show();
    }

    public static AlertDialog showListDialog(Context context, String title, String[] items, OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setItems(items, (d, which) -> listener.onClick(which)).show();
    }

    public interface OnClickListener {
        void onClick(int which);
    }
}
