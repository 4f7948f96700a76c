/*
 * Writes the text given to setText through the activity's file writer, then sends the JS side the
 * login event with error code zero.
 */
package com.calnotro.longcard.wxapi;

// 保存微信登录返回的 code 到可写目录的 WXLoginCode.txt，再通知JS去读
class SaveTextTask implements Runnable {

    final WXEntryActivity activity;
    String text;

    SaveTextTask(WXEntryActivity activity) {
        this.activity = activity;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        activity.new TextFileWriter().writeText(text, "WXLoginCode");
        activity.dispatchToJs("WX_USER_LOGIN", "{errCode:\"0\"}");
    }
}
