package org.cocos2dx.javascript;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import b.j.d.b.b_2;

class QiYuImageLoadListener extends SimpleImageLoadingListener {

    final QiYuImageLoader loader;
    final b_2 callback;

    QiYuImageLoadListener(QiYuImageLoader qiYuImageLoader, b_2 callback) {
        loader = qiYuImageLoader;
        this.callback = callback;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (this.callback != null) {
            this.callback.a(loadedImage);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        if (this.callback != null)
            this.callback.a(failReason.getCause());
    }
}
