/*
 * Holds a mini-program share request and, when run, passes all seven values unchanged to
 * weChatShareMiniProgram on the main activity. The constructor takes programType second, matching
 * that method's argument order, so the two must stay in step.
 */
package org.cocos2dx.javascript;

// 微信分享小程序
class WeChatMiniProgramShareTask implements Runnable {
    final String userName;
    final String title;
    final String description;
    final String path;
    final String thumbPath;
    final String imagePath;
    final int programType;

    WeChatMiniProgramShareTask(String userName, int programType, String title, String description, String path, String thumbPath, String imagePath) {
        this.userName = userName;
        this.programType = programType;
        this.title = title;
        this.description = description;
        this.path = path;
        this.thumbPath = thumbPath;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        AppActivity.ccActivity.weChatShareMiniProgram(userName, programType, title, description, path, thumbPath, imagePath);
    }
}
