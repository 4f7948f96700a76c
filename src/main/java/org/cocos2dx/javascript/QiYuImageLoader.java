package org.cocos2dx.javascript;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import b.j.d.b.ImageEngine;
import b.j.d.b.b_2;

// 客服SDK的图片加载，交给 Universal Image Loader
class QiYuImageLoader implements ImageEngine {
    QiYuImageLoader(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    @Override
    public void loadImage(String uri, int width, int height, b_2 listener) {
        ImageSize size = width > 0 && height > 0 ? new ImageSize(width, height) : null;
        ImageLoader.getInstance().loadImage(uri, size, new QiYuImageLoadListener(this, listener));
    }
}
