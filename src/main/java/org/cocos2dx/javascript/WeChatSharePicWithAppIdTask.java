/*
 * Runnable that passes a picture path and an app ID to the main activity's weChatSharePicWithAppID
 * method.
 */
package org.cocos2dx.javascript;

// 微信分享图片（指定AppID）
class WeChatSharePicWithAppIdTask implements Runnable {
    final String picPath;
    final String appId;

    WeChatSharePicWithAppIdTask(String picPath, String appId) {
        this.picPath = picPath;
        this.appId = appId;
    }

    @Override
    public void run() {
        AppActivity.ccActivity.weChatSharePicWithAppID(picPath, appId);
    }
}
