/*
 * Shows a fixed short toast on the main activity saying the recording upload failed because the
 * URL was empty.
 */
package org.cocos2dx.javascript;

import android.widget.Toast;

class ShowUploadEmptyUrlToastTask implements Runnable {
    @Override
    public void run() {
        AppActivity activity = AppActivity.ccActivity;
        String info = "上传录音失败，url为空";
        Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
    }
}
