package sdk.kit.app.media;

import android.app.Activity;
import android.content.Intent;

import sdk.kit.app.media.ui.MediaPickerActivity;

/**
 * Opens the media picker; the chosen items come back to the activity under the request code.
 */
public final class PickerLauncher {
    private PickerLauncher() {
    }

    public static void launch(Activity activity, int mode, int max, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MediaPickerActivity.class)
                .putExtra(MediaPickerActivity.EXTRA_MODE, mode)
                .putExtra(MediaPickerActivity.EXTRA_MAX, max), requestCode);
    }
}
