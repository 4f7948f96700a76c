/*
 * Sends a custom event to JS via the Cocos bridge, quoting and escaping the event name but
 * inserting eventParams as raw JS. withArgs stores both values and returns the task itself for
 * posting.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

// 向JS派发自定义事件
class JsEventDispatchTask implements Runnable {
    String eventName;
    String eventParams;

    public Runnable withArgs(String eventName, String eventParams) {
        this.eventName = eventName;
        this.eventParams = eventParams;
        return this;
    }

    @Override
    public void run() {
        Log.i("weixin", "js:" + eventName);
        Log.i("weixin", "para:" + eventParams);
        // Because eventParams is not quoted, callers pass a JS literal such as {count:1} or
        // '\'text\''.
        Cocos2dxJavascriptJavaBridge.evalString("cc.eventManager.dispatchCustomEvent('" + jsEscape(eventName) + "'," + eventParams + " )");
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
