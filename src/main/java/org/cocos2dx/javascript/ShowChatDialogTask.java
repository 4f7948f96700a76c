/*
 * Sets the chat user's info from a JSON array, then opens the customer-service chat titled with
 * the app label. Whichever runs first, this task or QiYuListenerRegistrar, sets the shared
 * mAddedListener flag and registers the unread-count observer; later runs skip that step.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import app.chat.service.model.SessionSource;

import b.j.d.b.ChatApi;
import b.j.d.b.ChatUserInfo;

// 弹出客服会话
class ShowChatDialogTask implements Runnable {
    ShowChatDialogTask(String info, String id) {
        userInfoJson = info;
        sessionId = id;
    }

    final String userInfoJson;
    final String sessionId;

    @Override
    public void run() {
        try {
            if (!QiYuHelper.mAddedListener) {
                QiYuHelper.mAddedListener = true;
                ChatApi.observeUnreadCount(new UnreadChangeListener(this), true);
            }
            Log.d("QiYuHelper", "showChatDialogWithUserInfo");
            ChatUserInfo userInfo = new ChatUserInfo();
            // Expects an array of objects, each with string key and value fields; a missing field
            // throws, and the catch stops before the user info is set or the chat opens.
            JSONArray jsonArray = new JSONArray(userInfoJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonInfo = jsonArray.getJSONObject(i);
                // Only the first entry whose key is nickname in any case, e.g. NickName, has its
                // value unescaped; later matches are left as they are.
                if (jsonInfo.getString("key").equalsIgnoreCase("nickname")) {
                    jsonInfo.put("value", QiYuHelper.unescape(jsonInfo.getString("value")));
                    break;
                }
            }
            // The session id becomes the user id, and the edited array is sent back as a JSON
            // string.
            userInfo.userId = sessionId;
            userInfo.data = jsonArray.toString();
            ChatApi.setUserInfo(userInfo);
            // 取当前app的应用名称
            int labelRes = QiYuHelper.m_activity.getPackageManager().getPackageInfo(QiYuHelper.m_activity.getPackageName(), 0).applicationInfo.labelRes;
            String sourceTitle = QiYuHelper.m_activity.getString(labelRes);

            SessionSource qyUserInfo = new SessionSource("https://service.example", sourceTitle, "");
            ChatApi.openChat(QiYuHelper.m_activity, sourceTitle, qyUserInfo);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
