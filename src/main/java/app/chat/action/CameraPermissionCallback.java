/*
 * Handles the camera permission answer. On grant it opens PickImageActivity with this action's
 * inner code 4 and a fresh temp image path; on denial it only shows a toast.
 */
package app.chat.action;

import app.media.PermissionRequest;
import app.resources.drawable.StringResourceIds;
import app.sdk.base.util.ToastUtils;

import com.qiyukf.nim.uikit.session.activity.PickImageActivity;

class CameraPermissionCallback implements PermissionRequest.PermissionListener
{

    final CameraAction action;

    CameraPermissionCallback(CameraAction action)
    {
        this.action = action;
    }


    @Override
    public void onPermissionGranted() {
        PickImageActivity.start(action.getFragment(), action.makeRequestCode(4), 2, action.getImagePath(), true, 1, false, false, 0, 0);
    }

    @Override
    public void onPermissionDenied() {
        ToastUtils.show(StringResourceIds.ysf_no_permission_camera);
    }
}
