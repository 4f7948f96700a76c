package com.qiyukf.unicorn.widget.a;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog that can turn into a message, as when the work it waited for failed.
 */
public class k extends ProgressDialog {
    public k(Context context) {
        super(context);
        setCancelable(false);
    }

    /** The wait is over: the dialog may be cancelled. */
    public void a() {
        setCancelable(true);
    }

    public void a(String message) {
        setMessage(message);
    }

    /** Shows the dialog again. */
    public void b() {
        show();
    }
}
