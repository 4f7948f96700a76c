/*
 * Builds a cc.eventManager.dispatchCustomEvent call with the event name and parameters as quoted
 * JS strings, and evaluates it through the Cocos JS bridge. withArgs fills the fields and returns
 * the same task, so it must come before run; a later withArgs overwrites what a queued run would
 * send.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

// 执行命令
class EvalCommandTask implements Runnable {
    String eventName;
    String eventParams;
    final AppActivity activity;

    EvalCommandTask(AppActivity activity) {
        this.activity = activity;
    }

    public Runnable withArgs(String eventName, String eventParams) {
        this.eventName = eventName;
        this.eventParams = eventParams;
        return this;
    }

    @Override
    public void run() {
        Log.i("weixin", "js:" + eventName);
        Log.i("weixin", "para:" + eventParams);
        // Both values are single-quoted, so the JS listener always receives the parameters as a
        // string, e.g. the name a'b becomes 'a\'b'.
        final String command = "cc.eventManager.dispatchCustomEvent('" + jsEscape(eventName) + "','" + jsEscape(eventParams) + "' )";
        Log.i("command", command);
        Cocos2dxJavascriptJavaBridge.evalString(command);
    }

    private static String jsEscape(String s) {
        String v = String.valueOf(s);
        StringBuilder sb = new StringBuilder(v.length());
        for (char c : v.toCharArray()) {
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
