/*
 * Acts on the storage permission result. When the permission is granted, it opens the file picker
 * on the stored fragment with the stored request code, a fixed title, default styling and single
 * selection. When it is denied, it shows a toast.
 */
package app.chat.filepick;

import android.app.Fragment;

import app.resources.drawable.StringResourceIds;
import lib.im.app.picker.FilePickerBuilder;
import app.media.PermissionRequest;
import app.sdk.base.util.ToastUtils;

final class PickPermissionCallback implements PermissionRequest.PermissionListener {
    final Fragment fragment;
    final int requestCode;

    PickPermissionCallback(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void onPermissionGranted() {
        FilePickerBuilder picker = new FilePickerBuilder();
        picker.setFragment(this.fragment);
        picker.setRequestCode(this.requestCode);
        picker.setTitle("文件选择");
        picker.useDefaultTitleColor();
        picker.useDefaultBackground();
        picker.useDefaultBackIcon();
        picker.useDefaultIconStyle();
        // Single selection keeps the result to one file, and handlePickResult reads only the first
        // path.
        picker.useSingleSelection();
        picker.start();
    }

    @Override
    public final void onPermissionDenied() {
        ToastUtils.show(StringResourceIds.ysf_no_permission_video);
    }
}
