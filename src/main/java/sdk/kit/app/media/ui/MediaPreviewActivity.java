/*
 * Shows one picker item full screen by adding a preview fragment over the content area. The
 * fragment closes this screen through onClose, which finishes it.
 */
package sdk.kit.app.media.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sdk.kit.app.media.internal.entity.MediaItem;
import sdk.kit.app.media.listener.PreviewFragmentListener;
import ui.preview.video.PreviewItemFragment;

/**
 * The picker's full-screen preview of one of its items; closing the preview closes the screen.
 */
public class MediaPreviewActivity extends Activity implements PreviewFragmentListener {
    static void start(Activity activity, MediaItem item) {
        // The item goes as a Parcelable under "item", which onCreate reads back.
        activity.startActivity(new Intent(activity, MediaPreviewActivity.class).putExtra("item", item));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation; after a recreation the fragment manager restores the
        // fragment, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            MediaItem item = getIntent().getParcelableExtra("item");
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, PreviewItemFragment.newInstance(item)).commit();
        }
    }

    @Override
    public void onClose() {
        finish();
    }
}
