/*
 * Continues the add-photo flow once the permission request ends. On a grant it asks for as many
 * new items as there is room for, six less the current list size. It does this through the panel
 * callback when one is present, or otherwise by launching the media picker. On a denial it shows a
 * toast.
 */
package sdk.kit.app.ui.adapter;

import app.resources.drawable.StringResourceIds;
import sdk.kit.app.media.MediaUtils;
import sdk.kit.app.media.PickerLauncher;
import app.media.PermissionRequest;
import app.sdk.base.util.ToastUtils;

final class PhotoPermissionListener implements PermissionRequest.PermissionListener {
    final AddPhotoClickListener listener;

    PhotoPermissionListener(AddPhotoClickListener addPhotoClickListener) {
        this.listener = addPhotoClickListener;
    }

    @Override
    public final void onPermissionGranted() {
        if (listener.adapter.callback != null) {
            // For example, with 2 entries in the list it asks for at most 4.
            listener.adapter.callback.onAddPhoto(6 - listener.adapter.items.size());
        } else {
            PickerLauncher.launch(listener.adapter.activity,
                    MediaUtils.getPickerMode(),
                    6 - listener.adapter.items.size(),
                    17);
        }
    }

    @Override
    public final void onPermissionDenied() {
        ToastUtils.show(StringResourceIds.ysf_no_permission_photo);
    }
}
