/*
 * Downloads url to the given save path and file name through HttpRequest on its own thread. It
 * passes the request's result to the JS callback callbackName only when status is 1.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import b.f.a.HttpRequest;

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
        HttpRequest http = new HttpRequest(url, savePath, fileName);
        http.download();
        Log.i("download:", "download successful");
        // With any other status the JS side gets no callback at all.
        if (http.status == 1) {
            AppActivity.ccActivity.RunJS(callbackName, http.result);
        }
    }

}
