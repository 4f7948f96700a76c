/*
 * Shows a swipeable set of images given by URL. start puts the URL list and starting index in the
 * intent. onCreate builds a ViewPager whose adapter creates one zoomable page per URL and loads
 * its bitmap asynchronously. A scroll listener keeps the title in the form position/total.
 */
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.qiyukf.nim.uikit.common.ui.imageview.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

import app.api.BitmapCallback;
import app.chat.uikit.core.ImageLoader;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;

/**
 * Shows pictures by their URLs, one page each, from the one at the index; each can be zoomed and
 * panned. The title tells which of them shows.
 */
public class UrlImagePreviewActivity extends Activity {
    private List<String> urls;

    public static void start(Context context, ArrayList<String> urls, int index) {
        Intent intent = new Intent(context, UrlImagePreviewActivity.class)
                .putStringArrayListExtra("urls", urls).putExtra("index", index);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.ysf_activity_url_image_preview_activity);
        urls = getIntent().getStringArrayListExtra("urls");
        ViewPager pager = findViewById(ViewIds.ysf_image_pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // position is the page at the left edge during a scroll, shown 1-based: the third
                // of five images reads "3/5".
                setTitle((position + 1) + "/" + urls.size());
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a new ZoomImageView added to the container and returned as its own
                // key. isViewFromObject checks that key by identity, and destroyItem removes the
                // page.
                ZoomImageView page = new ZoomImageView(container.getContext(), null);
                page.setId(ViewIds.ysf_image_view);
                container.addView(page);
                // The bitmap arrives later; a load error leaves the page blank.
                ImageLoader.load(urls.get(position), new BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(android.graphics.Bitmap bitmap) {
                        page.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                });
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Opens at the given index, or at the first image when the extra is missing.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
