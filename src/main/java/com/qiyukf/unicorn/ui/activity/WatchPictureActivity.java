package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import sdk.kit.app.media.internal.entity.MediaItem;

/**
 * The picture viewer of picked media, paging between them.
 */
public class WatchPictureActivity extends UrlImagePreviewActivity {
    /** Opens the viewer on the item at the position of the list. */
    public static void start(Activity activity, ArrayList<MediaItem> list, int position, int requestCode) {
        ArrayList<String> urls = new ArrayList<>();
        for (MediaItem item : list) {
            urls.add(item.uri.toString());
        }
        activity.startActivityForResult(new Intent(activity, WatchPictureActivity.class)
                .putStringArrayListExtra("urls", urls).putExtra("index", position), requestCode);
    }
}
