package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.api.UrlClickListener;

// 客服会话里点击的链接，交给能打开它的应用
class QiYuUrlClickListener implements UrlClickListener {
    @Override
    public void onUrlClicked(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
