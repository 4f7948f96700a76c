package org.cocos2dx.javascript;

import android.util.Log;

import b.f.a.a_2;

// 发送请求子线程
class HttpSendThread extends Thread {
    final String url;
    final String body;
    final String callbackName;

    HttpSendThread(String url, String body, String callbackName) {
        this.url = url;
        this.body = body;
        this.callbackName = callbackName;
    }

    @Override
    public void run() {
        a_2 http = new a_2(url, body);
        http.b();
        Log.i("send:", "send successful");
        if (http.e == 1) {
            AppActivity.ccActivity.RunJS(callbackName, http.f);
        }
    }
}
