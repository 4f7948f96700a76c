/*
 * Opens the customer-service chat through ChatApi, titling the session with the app's own label
 * read from its package info.
 */
package org.cocos2dx.javascript;

import app.chat.service.model.SessionSource;

import b.j.d.b.ChatApi;

class OpenQiYuServiceTask implements Runnable {
    @Override
    public void run() {
        try {
            // 取当前app的应用名称
            int labelRes = QiYuHelper.m_activity.getPackageManager().getPackageInfo(QiYuHelper.m_activity.getPackageName(), 0).applicationInfo.labelRes;
            String sourceTitle = QiYuHelper.m_activity.getString(labelRes);
            SessionSource qyUserInfo = new SessionSource("https://home.example", sourceTitle, "");
            ChatApi.openChat(QiYuHelper.m_activity, sourceTitle, qyUserInfo);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
