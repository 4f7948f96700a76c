package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.k;

/**
 * The screen where the user leaves a message when no staff member is on duty.
 */
public class LeaveMessageActivity extends Activity {
    /**
     * Opens the screen for a chat's session, with the server's tip; its result comes back to the
     * chat screen under the request code.
     */
    public static void a(k fragment, String account, String tip, long staffId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), LeaveMessageActivity.class)
                .putExtra("account", account).putExtra("tip", tip).putExtra("staffId", staffId);
        fragment.startActivityForResult(intent, requestCode);
    }
}
