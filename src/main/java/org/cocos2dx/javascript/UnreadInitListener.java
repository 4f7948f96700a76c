/*
 * Sends the unread count to JS as QiYuUnreadCount each time the observer fires. The value comes
 * from ChatApi.getUnreadCount, not the argument, and is formatted as {count:N}, e.g. {count:0}.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import b.j.d.b.ChatApi;
import b.j.d.b.UnreadCountListener;

/*
未读消息数目变化时回调
 */
class UnreadInitListener implements UnreadCountListener {
    final QiYuListenerRegistrar owner;

    UnreadInitListener(QiYuListenerRegistrar registrar) {
        owner = registrar;
    }

    @Override
    public void onUnreadCountChange(int count) {
        Log.d("QiYuHelper", "initUnreadListener:" + count);
        Log.d("QiYuHelper", "initUnreadListener:" + ChatApi.getUnreadCount());
        QiYuHelper.RunJS("QiYuUnreadCount", "{count:" + ChatApi.getUnreadCount() + "}");
    }
}
