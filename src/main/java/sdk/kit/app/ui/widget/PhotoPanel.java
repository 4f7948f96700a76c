package sdk.kit.app.ui.widget;

import java.util.ArrayList;

import sdk.kit.app.media.internal.entity.MediaItem;

/**
 * The photo grid's host side.
 */
public final class PhotoPanel {
    private PhotoPanel() {
    }

    /** Takes over previewing and adding photos from the grid when a host sets it. */
    public interface PhotoCallback {
        void onPreview(ArrayList<MediaItem> items, int position);

        void onAddPhoto(int max);
    }
}
