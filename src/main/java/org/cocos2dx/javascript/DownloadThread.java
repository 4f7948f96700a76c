package org.cocos2dx.javascript;

import android.util.Log;

import b.f.a.a_2;

//下载请求子线程
class DownloadThread extends Thread {
    final String url;
    final String savePath;
    final String fileName;
    final String callbackName;

    DownloadThread(String url, String savePath, String fileName, String callbackName) {
        this.url = url;
        this.savePath = savePath;
        this.fileName = fileName;
        this.callbackName = callbackName;
    }

    @Override
    public void run() {
        a_2 http = new a_2(url, savePath, fileName);
        http.a();
        Log.i("download:", "download successful");
        if (http.e == 1) {
            AppActivity.ccActivity.RunJS(callbackName, http.f);
        }
    }

}
