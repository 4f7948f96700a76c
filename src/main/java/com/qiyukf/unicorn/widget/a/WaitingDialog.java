package com.qiyukf.unicorn.widget.a;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog that can turn into a message, as when the work it waited for failed.
 */
public class WaitingDialog extends ProgressDialog {
    public WaitingDialog(Context context) {
        super(context);
        setCancelable(false);
    }
}
