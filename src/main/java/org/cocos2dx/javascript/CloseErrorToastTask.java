/*
 * Shows, as a short toast, the message of an IOException thrown while closing the recording
 * stream; RecordToFileTask posts it to the UI thread.
 */
package org.cocos2dx.javascript;

import android.widget.Toast;

import java.io.IOException;

class CloseErrorToastTask implements Runnable {
    final RecordToFileTask owner;
    final IOException error;

    CloseErrorToastTask(RecordToFileTask recordToFileTask, IOException e) {
        owner = recordToFileTask;
        error = e;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
