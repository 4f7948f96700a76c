package org.cocos2dx.javascript;

import android.util.Log;

import b.j.d.b.o;
import b.j.d.b.r;

/*
未读消息数目变化时回调
 */
class UnreadInitListener implements r {
    final QiYuListenerRegistrar owner;

    UnreadInitListener(QiYuListenerRegistrar registrar) {
        owner = registrar;
    }

    @Override
    public void a(int count) {
        Log.d("QiYuHelper", "initUnreadListener:" + count);
        Log.d("QiYuHelper", "initUnreadListener:" + o.b());
        QiYuHelper.RunJS("QiYuUnreadCount", "{count:" + o.b() + "}");
    }
}
