/*
 * Picks images from the gallery once the photo permission is granted, and uploads each one as a
 * file message. execute builds the pick request code (inner code 4) and gives it to
 * PhotoPermissionCallback, which starts PickImageActivity. onActivityResult passes inner code 4
 * results to PickImageHelper.handlePickResult along with a crop code (inner code 6).
 * PhotoSendCallback uploads what the helper delivers.
 */
package app.chat.action;

import android.content.Intent;

import lib.im.core.common.storage.StorageType;
import lib.im.core.common.storage.StorageUtil;
import app.json.JsonAnnotations;
import app.media.PermissionRequest;
import app.util.string.StringUtil;

import com.qiyukf.nim.uikit.session.helper.PickImageHelper;

public class PhotoAction extends MessageAction
{
    /**
     * 0 is reserved for the inherited default color.
     */
    int color = 0;// 0 uses the default color

    private PickImageHelper.Callback helperCallback;


    public PhotoAction(int kind, int code)
    {
        super(kind, code);

        helperCallback = new PhotoSendCallback(this);
    }

    public PhotoAction(int kind, String title)
    {
        super(kind, title);

        helperCallback = new PhotoSendCallback(this);
    }


    public PhotoAction(String json, String title)
    {
        super(json, title);

        helperCallback = new PhotoSendCallback(this);
    }


    final String getImagePath()
    {
        // Each call returns a new unique temp .jpg path.
        return StorageUtil.getPath(StringUtil.uniqueId() + ".jpg", StorageType.TYPE_TEMP);
    }


    @Override
    public void execute()
    {
        final int REQUEST_CODE_PICK_IMAGE = makeRequestCode(4);

        PermissionRequest request = PermissionRequest.with(getFragment());

        request.addPermission(JsonAnnotations.Permissions.PHOTO);

        request.setListener(new PhotoPermissionCallback(PhotoAction.this, REQUEST_CODE_PICK_IMAGE));

        request.request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only code 4 is handled; any other code is ignored.
        if (requestCode == 4)
        {
            int REQUEST_CODE_CROP_IMAGE = makeRequestCode(6);

            PickImageHelper.handlePickResult(getFragment(), data, REQUEST_CODE_CROP_IMAGE, helperCallback);
        }
    }


    /**
     * Sets the color; 0 keeps the default.
     *
     * @param color the color
     */

    public void setColor(int color)
    {
        this.color = color;
    }

    @Override
    public int getColor()
    {
        return color == 0 ? super.getColor() : color;
    }
}
