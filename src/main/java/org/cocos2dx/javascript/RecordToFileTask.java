/*
 * Streams raw recorder samples into a file until AppActivity.isRecording turns false, reading into
 * the shared static mBuffer. It runs off the UI thread, so every error toast is posted back
 * through runOnUiThread.
 */
package org.cocos2dx.javascript;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

//录音写到文件子线程
class RecordToFileTask implements Runnable {
    final AppActivity activity;
    final File file;
    RecordToFileTask(AppActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }
    @Override
    public void run() {
        DataOutputStream dos = null;
        try {

            dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
            // The loop ends only when another thread clears isRecording; a negative read count
            // writes nothing and the loop goes on.
            while (AppActivity.isRecording) {
                int bufferReadResult = AppActivity.mRecorder.read(AppActivity.mBuffer, 0, AppActivity.mBuffer.length);
                for (int i = 0; i < bufferReadResult; i++) {
                    // Each sample becomes two bytes, high byte first.
                    dos.writeShort(AppActivity.mBuffer[i]);
                }
            }
        } catch (IOException e) {
            AppActivity.ccActivity.runOnUiThread(new RecordErrorToastTask(this, e));
        }
        finally {
            // Flush and close are tried separately, so close still runs when flush fails, and each
            // failure shows its own toast.
            if(dos!=null){
                try {
                    dos.flush();
                } catch (IOException e) {
                    AppActivity.ccActivity.runOnUiThread(new FlushErrorToastTask(this, e));
                }
                finally {
                    try {
                        dos.close();
                    } catch (IOException e) {
                        AppActivity.ccActivity.runOnUiThread(new CloseErrorToastTask(this, e));
                    }
                }
            }
        }

    }
}
