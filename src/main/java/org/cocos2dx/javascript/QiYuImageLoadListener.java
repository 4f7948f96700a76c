/*
 * Adapts Universal Image Loader callbacks to the chat library's ImageLoadListener. A loaded bitmap
 * goes to onLoadComplete and a failure's cause goes to onLoadFailed. The base-class handler runs
 * first in both cases, and a null callback is simply skipped.
 */
package org.cocos2dx.javascript;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import b.j.d.b.ImageLoadListener;

class QiYuImageLoadListener extends SimpleImageLoadingListener {

    final QiYuImageLoader loader;
    final ImageLoadListener callback;

    QiYuImageLoadListener(QiYuImageLoader qiYuImageLoader, ImageLoadListener callback) {
        loader = qiYuImageLoader;
        this.callback = callback;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (this.callback != null) {
            this.callback.onLoadComplete(loadedImage);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        // Only the Throwable from failReason is forwarded, not the failure type.
        if (this.callback != null)
            this.callback.onLoadFailed(failReason.getCause());
    }
}
