/*
 * Posts body to url through HttpRequest on its own thread. When the request's status is 1 its
 * result goes to the JS callback callbackName; otherwise no callback is made.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import b.f.a.HttpRequest;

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
        HttpRequest http = new HttpRequest(url, body);
        http.post();
        Log.i("send:", "send successful");
        if (http.status == 1) {
            AppActivity.ccActivity.RunJS(callbackName, http.result);
        }
    }
}
