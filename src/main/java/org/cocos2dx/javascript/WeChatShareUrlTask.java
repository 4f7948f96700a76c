/*
 * Runnable that forwards a link's URL, title and description unchanged to the main activity's
 * weChatShareUrl method.
 */
package org.cocos2dx.javascript;

// 微信分享链接
class WeChatShareUrlTask implements Runnable {
    final String url;
    final String title;
    final String description;

    WeChatShareUrlTask(String url, String title, String description) {
        this.url = url;
        this.title = title;
        this.description = description;
    }

    @Override
    public void run() {
        AppActivity.ccActivity.weChatShareUrl(url, title, description);
    }
}
