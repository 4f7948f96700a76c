/*
 * Opens a preview of the adapter's items at the tapped row. It copies the list, drops a trailing
 * add-cell entry, then hands the list to the panel callback if one is set, or else starts the
 * picture viewer activity.
 */
package sdk.kit.app.ui.adapter;

import android.view.View;

import com.qiyukf.unicorn.ui.activity.WatchPictureActivity;

import java.util.ArrayList;

import sdk.kit.app.media.internal.entity.MediaItem;

final class OpenPhotoClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    final int position;

    OpenPhotoClickListener(PhotoAdapter photoAdapter, int position) {
        this.adapter = photoAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Copying means the removal below changes only this list and leaves the adapter's own list
        // as it was.
        ArrayList<MediaItem> list = new ArrayList<MediaItem>();

        list.addAll(adapter.items);
        if ("EMPTY_TYPE_TAG".equals(
                list.get(list.size() - 1).type)) {
            // 如果最后一张要过滤掉
            list.remove(list.size() - 1);
        }

        // Only the last entry can be removed, so position still points to the same item in the
        // trimmed list.
        if (adapter.callback != null) {
            adapter.callback.onPreview(list, position);
        } else {
            WatchPictureActivity.start(adapter.activity, list, position, 18);
        }
    }
}
