package org.cocos2dx.javascript;

import android.util.Log;

import b.j.d.b.o;
import b.j.d.b.r;

/*
未读消息数目变化时回调
 */
class UnreadChangeListener implements r {
    final ShowChatDialogTask owner;

    UnreadChangeListener(ShowChatDialogTask task) {
        owner = task;
    }

    @Override
    public void a(int count) {
        Log.d("QiYuHelper", "onUnreadCountChange:" + count);
        Log.d("QiYuHelper", "onUnreadCountChange2:" + o.b());
        QiYuHelper.RunJS("QiYuUnreadCount", "{count:" + o.b() + "}");
    }
}
