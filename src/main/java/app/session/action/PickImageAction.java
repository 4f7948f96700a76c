/*
 * Runs a picture-picking flow for a chat action. execute asks for the photo permission, a grant
 * opens the picker activity, and its result goes to PickImageHelper with this object as the
 * callback. The helper's sendImage call forwards the file to the subclass's onPicked. A denial
 * shows a toast and nothing more.
 */
package app.session.action;

import android.content.Intent;

import app.chat.action.MessageAction;
import app.json.JsonAnnotations;
import app.media.PermissionRequest;
import app.resources.drawable.StringResourceIds;
import app.sdk.base.util.ToastUtils;
import app.session.model.MessageView;
import app.util.string.StringUtil;

import com.qiyukf.nim.uikit.session.activity.PickImageActivity;
import com.qiyukf.nim.uikit.session.helper.PickImageHelper;

import java.io.File;

import lib.im.core.common.storage.StorageType;
import lib.im.core.common.storage.StorageUtil;

/**
 * An action that picks pictures from the gallery, with the photo permission, and hands each one
 * to onPicked.
 */
public abstract class PickImageAction extends MessageAction implements PermissionRequest.PermissionListener, PickImageHelper.Callback {
    /**
     * Decides whether the picker allows up to 9 pictures or only one.
     */
    private final boolean multiSelect;

    protected PickImageAction(int iconRes, int titleRes, boolean multiSelect) {
        super(iconRes, titleRes);
        this.multiSelect = multiSelect;
    }

    protected abstract void onPicked(File file);

    protected MessageView createFileMessage(File file) {
        return buildFileMessage(file);
    }

    @Override
    public void execute() {
        // The picker only opens from onPermissionGranted, so no picture is picked until the
        // permission is granted.
        PermissionRequest request = PermissionRequest.with(getFragment());
        request.addPermission(JsonAnnotations.Permissions.PHOTO);
        request.setListener(this);
        request.request();
    }

    @Override
    public void onPermissionGranted() {
        // The picker writes to a temp ".jpg" path named by a unique id, so one pick's file does
        // not overwrite another's.
        PickImageActivity.start(getFragment(), makeRequestCode(4), 1,
                StorageUtil.getPath(StringUtil.uniqueId() + ".jpg", StorageType.TYPE_TEMP), multiSelect,
                multiSelect ? 9 : 1, false, false, 0, 0);
    }

    @Override
    public void onPermissionDenied() {
        ToastUtils.show(StringResourceIds.ysf_no_permission_photo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of any other request code are ignored. The helper gets its own request code 6
        // for a further step it may start.
        if (requestCode == 4) {
            PickImageHelper.handlePickResult(getFragment(), data, makeRequestCode(6), this);
        }
    }

    @Override
    public void sendImage(File file, String name, boolean original) {
        // The name and the original-size flag are dropped; only the file reaches onPicked.
        onPicked(file);
    }
}
