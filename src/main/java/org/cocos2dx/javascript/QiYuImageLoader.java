package org.cocos2dx.javascript;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import b.j.d.b.ImageEngine;
import b.j.d.b.ImageLoadListener;

// 客服SDK的图片加载，交给 Universal Image Loader
class QiYuImageLoader implements ImageEngine {
    QiYuImageLoader(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    @Override
    public void loadImage(String uri, int width, int height, ImageLoadListener listener) {
        // each load gets a target of its own (a size of 0 is the largest): loadImage's targets of one
        // URI share an id, and the loader cancels one load of an id for another
        ImageSize size = width > 0 && height > 0 ? new ImageSize(width, height) : new ImageSize(0, 0);
        ImageLoader.getInstance().displayImage(uri, new NonViewAware(size, ViewScaleType.CROP), new QiYuImageLoadListener(this, listener));
    }
}
