/*
 * Starts the customer-service chat SDK and gives JS static entry points. init must run first: it
 * stores the activity that every later call posts to, and it starts the SDK with a URL handler and
 * an image loader. The open, dialog and listener methods each post a task to that activity's UI
 * thread. RunJS posts an event task to the engine's GL thread instead. unescape turns strings
 * encoded by JS escape() back into text.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.chat.service.model.ChatConfig;

import b.j.d.b.ChatApi;

// 客服：启动SDK，JS 通过静态方法打开会话、监听未读数
public class QiYuHelper {
    public static Activity m_activity;
    public static boolean mAddedListener = false;

    static void init(Activity activity) {
        m_activity = activity;
        ChatConfig options = new ChatConfig();
        // 会话里点击的链接，交给能打开它的应用
        options.urlClickListener = (a, url) -> a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // The SDK's app key is read from a string resource of the app.
        ChatApi.init(activity, activity.getString(com.calnotro.longcard.R.string.ysf_app_key), options, new QiYuImageLoader(activity));
    }

    public static void openServiceActivity() {
        m_activity.runOnUiThread(new OpenQiYuServiceTask());
    }

    public static void showChatDialogWithUserInfo(String userInfo, String sessionId) {
        m_activity.runOnUiThread(new ShowChatDialogTask(userInfo, sessionId));
    }

    public static void initUnreadListener() {
        m_activity.runOnUiThread(new QiYuListenerRegistrar());
    }

    // 向JS派发事件
    public static void RunJS(String eventName, String eventParams) {
        AppActivity.ccActivity.runOnGLThread(new JsCustomEventTask().withArgs(eventName, eventParams));
    }

    // JS escape() 的逆操作：%XX 与 %uXXXX
    public static String unescape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Example: "%u4E2Db" gives the character U+4E2D, then 'b'. The i += 5 plus the loop's
            // own ++ steps over all six characters of %uXXXX.
            if (c == '%' && i + 1 < s.length() && s.charAt(i + 1) == 'u' && isHex(s, i + 2, 4)) {
                sb.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
                i += 5;
            } else if (c == '%' && isHex(s, i + 1, 2)) {
                sb.append((char) Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static boolean isHex(String s, int from, int count) {
        // The bounds are checked first, so a % near the end, as in "a%4", reads nothing past the
        // string.
        if (from + count > s.length()) {
            return false;
        }
        for (int i = from; i < from + count; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
