/*
 * Converts the recorded PCM temp file to MP3 on its own thread, then calls the JS callback with
 * the MP3 path, or with null when canSend is false.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.wsgh.androidutils.mp3lame.MP3LameUtils;

// 停止录音子线程
class StopRecordThread extends Thread {
    final String callbackName;

    StopRecordThread(String callbackName) {
        this.callbackName = callbackName;
    }

    @Override
    public void run() {
        MP3LameUtils mp3LameUtils = new MP3LameUtils(1, 16000, 96);
        mp3LameUtils.pcmToMp3(AppActivity.tempFile, AppActivity.mp3Path);
        Log.i("record", "stopRecord" + AppActivity.tempFile + "||" + AppActivity.mp3Path);
        AppActivity.ccActivity.RunJS(callbackName, AppActivity.canSend ? AppActivity.mp3Path : null);
        // isStartRecording is cleared only after conversion and callback have finished.
        AppActivity.isStartRecording = false;
    }
}
