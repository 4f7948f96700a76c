/*
 * Forwards unread-count changes to JS as the QiYuUnreadCount event. The payload takes
 * ChatApi.getUnreadCount rather than the count argument and is a JS object literal, e.g. 3 gives
 * {count:3}.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import b.j.d.b.ChatApi;
import b.j.d.b.UnreadCountListener;

/*
未读消息数目变化时回调
 */
class UnreadChangeListener implements UnreadCountListener {
    final ShowChatDialogTask owner;

    UnreadChangeListener(ShowChatDialogTask task) {
        owner = task;
    }

    @Override
    public void onUnreadCountChange(int count) {
        Log.d("QiYuHelper", "onUnreadCountChange:" + count);
        Log.d("QiYuHelper", "onUnreadCountChange2:" + ChatApi.getUnreadCount());
        QiYuHelper.RunJS("QiYuUnreadCount", "{count:" + ChatApi.getUnreadCount() + "}");
    }
}
