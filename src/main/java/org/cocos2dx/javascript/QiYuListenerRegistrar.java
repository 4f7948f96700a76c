package org.cocos2dx.javascript;

import b.j.d.b.o;

class QiYuListenerRegistrar implements Runnable {
    @Override
    public void run() {
        if(!QiYuHelper.mAddedListener){
            QiYuHelper.mAddedListener = true;
            o.a(new UnreadInitListener(this), true);
        }
    }
}
