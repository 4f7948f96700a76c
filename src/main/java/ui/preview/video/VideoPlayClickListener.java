/*
 * Starts an outside viewer for the preview's video by sending a view intent with the item's URI
 * and a generic video type. If no installed app can handle it, a short toast tells the user.
 */
package ui.preview.video;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.resources.drawable.StringResourceIds;
import sdk.kit.app.media.internal.entity.MediaItem;

final class VideoPlayClickListener implements View.OnClickListener {
    final PreviewItemFragment fragment;
    final MediaItem item;

    VideoPlayClickListener(PreviewItemFragment fragment, MediaItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setDataAndType(item.uri, "video/*");
        try {
            // startActivity throws ActivityNotFoundException when nothing resolves the intent;
            // catching it turns that case into the toast instead of a crash.
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getContext(),
                    StringResourceIds.ysf_error_no_video_activity,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
