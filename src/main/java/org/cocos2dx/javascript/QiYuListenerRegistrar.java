/*
 * Registers the unread-count observer once, guarded by the mAddedListener flag it shares with
 * ShowChatDialogTask.
 */
package org.cocos2dx.javascript;

import b.j.d.b.ChatApi;

class QiYuListenerRegistrar implements Runnable {
    @Override
    public void run() {
        if(!QiYuHelper.mAddedListener){
            QiYuHelper.mAddedListener = true;
            ChatApi.observeUnreadCount(new UnreadInitListener(this), true);
        }
    }
}
