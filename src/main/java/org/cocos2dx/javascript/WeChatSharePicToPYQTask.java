/*
 * Runnable passing a picture path to the main activity's weChatSharePicToPYQ method.
 */
package org.cocos2dx.javascript;

// 微信分享图片至朋友圈
class WeChatSharePicToPYQTask implements Runnable {
    final String picPath;

    WeChatSharePicToPYQTask(String picPath) {
        this.picPath = picPath;
    }

    @Override
    public void run() {
        AppActivity.ccActivity.weChatSharePicToPYQ(picPath);
    }
}
