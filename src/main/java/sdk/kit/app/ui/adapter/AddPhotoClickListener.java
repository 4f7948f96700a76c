/*
 * Handles a tap on the add cell by asking for the photo permissions on the adapter's activity. A
 * PhotoPermissionListener that wraps this listener then reacts to the grant or the denial and
 * reads the adapter through it.
 */
package sdk.kit.app.ui.adapter;

import android.view.View;

import sdk.kit.app.constant.PermissionConstants;
import app.media.PermissionRequest;

final class AddPhotoClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;

    AddPhotoClickListener(PhotoAdapter photoAdapter) {
        this.adapter = photoAdapter;
    }

    @Override
    public final void onClick(View v) {
        PermissionRequest request = PermissionRequest.with(adapter.activity);

        request.addPermission(PermissionConstants.Photo.PERMISSIONS);
        request.setListener(new PhotoPermissionListener(this));
        request.request();
    }
}
