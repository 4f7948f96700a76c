package com.qiyukf.unicorn.widget.a;

import android.app.AlertDialog;
import android.content.Context;

import app.resources.drawable.StringResourceIds;

/**
 * The chat's dialogs: a confirmation (choice 0 confirms, 1 cancels) and a list of items (the choice
 * is the item's index).
 */
public final class l {
    private l() {
    }

    public static AlertDialog a(Context context, String message, boolean cancelable, a_2 listener) {
        return new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(StringResourceIds.ysf_button_ok, (d, w) -> listener.a(0))
                .setNegativeButton(StringResourceIds.ysf_cancel, (d, w) -> listener.a(1))
                .show();
    }

    public static AlertDialog a(Context context, String title, String[] items, a_2 listener) {
        return new AlertDialog.Builder(context).setTitle(title).setItems(items, (d, which) -> listener.a(which)).show();
    }

    public interface a_2 {
        void a(int which);
    }
}
