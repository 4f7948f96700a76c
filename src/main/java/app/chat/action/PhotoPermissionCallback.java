/*
 * Handles the photo permission answer. On grant it opens PickImageActivity with the request code
 * captured when execute ran and a fresh temp image path; on denial it only shows a toast.
 */
package app.chat.action;

import app.media.PermissionRequest;
import app.resources.drawable.StringResourceIds;
import app.sdk.base.util.ToastUtils;

import com.qiyukf.nim.uikit.session.activity.PickImageActivity;

class PhotoPermissionCallback implements PermissionRequest.PermissionListener
{

    final PhotoAction action;
    final int requestCode;


    PhotoPermissionCallback(PhotoAction action, int requestCode)
    {
        this.action = action;
        this.requestCode = requestCode;
    }


    @Override
    public void onPermissionGranted() {
        PickImageActivity.start(action.getFragment(), requestCode, 1, action.getImagePath(), true, 9, false, false, 0, 0);
    }

    @Override
    public void onPermissionDenied() {
        ToastUtils.show(StringResourceIds.ysf_no_permission_photo);
    }
}
