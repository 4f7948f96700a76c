/*
 * Builds the picker's contents once in onCreate. It queries MediaStore's files table for the media
 * types the mode asks for, newest first, and keeps each row's content URI and display name in two
 * parallel lists. The grid adapter reads both lists by position, shows a thumbnail and a checkbox
 * per row, and sends taps to toggle or to the preview screen. selected holds the checked items in
 * tap order and goes back to the caller when apply is tapped.
 */
package sdk.kit.app.media.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.chat.uikit.core.ImageLoader;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.StringResourceIds;
import app.resources.drawable.ViewIds;
import app.sdk.base.util.ToastUtils;
import sdk.kit.app.media.MediaUtils;
import sdk.kit.app.media.internal.entity.MediaItem;

/**
 * The media picker: a grid of the device's pictures and videos, newest first. The user checks up
 * to the given number of them and applies; they go back to the caller under EXTRA_RESULT.
 */
public class MediaPickerActivity extends Activity {
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_MAX = "max";
    public static final String EXTRA_RESULT = "items";

    /**
     * media and names are parallel: index i of each belongs to the same row.
     */
    final List<MediaItem> media = new ArrayList<>();
    final List<String> names = new ArrayList<>();
    /**
     * An ArrayList, because putParcelableArrayListExtra requires one.
     */
    final ArrayList<MediaItem> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.ysf_activity_matisse);
        setTitle(StringResourceIds.ysf_album_activity_label);
        // With no mode extra, only pictures are listed.
        int mode = getIntent().getIntExtra(EXTRA_MODE, MediaUtils.MODE_IMAGE);
        List<String> types = new ArrayList<>();
        if ((mode & MediaUtils.MODE_IMAGE) != 0) {
            types.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        }
        if ((mode & MediaUtils.MODE_VIDEO) != 0) {
            types.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        // Writes one placeholder per entry in types. For example, mode 3 (both bits set) gives IN
        // (?,?).
        String where = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + (types.size() > 1 ? "?,?" : "?") + ")";
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DISPLAY_NAME},
                where, types.toArray(new String[0]), MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // query may return null; the loop then adds nothing and the grid shows empty.
            while (cursor != null && cursor.moveToNext()) {
                String type = cursor.getString(1);
                // Each row's id is appended to the images or the videos collection, chosen by its
                // MIME type.
                Uri base = MediaUtils.isVideo(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                media.add(new MediaItem(type, ContentUris.withAppendedId(base, cursor.getLong(0))));
                names.add(cursor.getString(2));
            }
        }
        ((GridView) findViewById(ViewIds.ysf_media_grid)).setAdapter(new GridAdapter());
        findViewById(ViewIds.ysf_button_apply).setOnClickListener(v -> {
            // Apply returns RESULT_OK even with nothing checked, carrying an empty list.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT, selected));
            finish();
        });
    }

    /** Checks or unchecks an item; no more than the given number may be checked. */
    void toggle(MediaItem item, CheckBox check) {
        // Tapping a checked item unchecks it. MediaItem does not override equals, so this matches
        // by identity, which works because the grid passes the same objects held in media.
        if (selected.remove(item)) {
            return;
        }
        // Example: with max 3 and three items checked, a fourth tap undoes the checkbox's own
        // check and shows a toast. EXTRA_MAX defaults to 1.
        if (selected.size() >= getIntent().getIntExtra(EXTRA_MAX, 1)) {
            check.setChecked(false);
            ToastUtils.show(StringResourceIds.ysf_picker_image_exceed_max_image_select);
            return;
        }
        selected.add(item);
    }

    final class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public MediaItem getItem(int position) {
            return media.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Rows are recycled, so each field and listener below is set again for the new
            // position.
            if (view == null) {
                view = LayoutInflater.from(MediaPickerActivity.this).inflate(LayoutIds.ysf_media_grid_item, parent, false);
            }
            MediaItem item = getItem(position);
            ImageView thumbnail = view.findViewById(ViewIds.ysf_media_thumbnail);
            // Thumbnails are requested at 200 by 200.
            ImageLoader.load(item.uri.toString(), thumbnail, 200, 200);
            thumbnail.setOnClickListener(v -> MediaPreviewActivity.start(MediaPickerActivity.this, item));
            CheckBox check = view.findViewById(ViewIds.ysf_check_view);
            check.setText(names.get(position));
            // The check state comes from selected, not from whatever the recycled view showed.
            check.setChecked(selected.contains(item));
            check.setOnClickListener(v -> toggle(item, check));
            return view;
        }
    }
}
