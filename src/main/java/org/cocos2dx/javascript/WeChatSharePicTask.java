/*
 * Runnable that passes one picture path to the main activity's weChatSharePic method.
 */
package org.cocos2dx.javascript;

// 微信分享图片
class WeChatSharePicTask implements Runnable {
    final String picPath;

    WeChatSharePicTask(String picPath) {
        this.picPath = picPath;
    }

    @Override
    public void run() {
        AppActivity.ccActivity.weChatSharePic(picPath);
    }
}
