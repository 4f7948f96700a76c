/*
 * Runnable that forwards a link's URL, title and description unchanged to the main activity's
 * weChatShareUrlToPYQ method.
 */
package org.cocos2dx.javascript;

// 微信分享链接至朋友圈
class WeChatShareUrlToPYQTask implements Runnable {
    WeChatShareUrlToPYQTask(String url, String title, String description) {
        this.url = url;
        this.title = title;
        this.description = description;
    }

    final String url;
    final String title;
    final String description;

    @Override
    public void run() {
        AppActivity.ccActivity.weChatShareUrlToPYQ(url, title, description);
    }
}
