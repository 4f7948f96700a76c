package org.cocos2dx.javascript;

import android.graphics.Bitmap;
import android.view.View;

import b.j.d.b.b_2;

class QiYuImageLoadListener extends b.i.a.b.f.c_2 {

    final QiYuImageLoader loader;
    final b_2 callback;

    QiYuImageLoadListener(QiYuImageLoader qiYuImageLoader, b_2 callback) {
        loader = qiYuImageLoader;
        this.callback = callback;
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        super.a(imageUri, view, loadedImage);
        if (this.callback != null) {
            this.callback.a(loadedImage);
        }
    }

    @Override
    public void a(String imageUri, View view, b.i.a.b.a.b_2 failReason) {
        super.a(imageUri, view, failReason);
        if (this.callback != null)
            this.callback.a(failReason.a());
    }
}
