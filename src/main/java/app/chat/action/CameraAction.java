/*
 * Takes a photo through PickImageActivity once the camera permission is granted, and uploads the
 * result as a file message. execute asks for the permission, and CameraPermissionCallback starts
 * the activity with inner code 4. onActivityResult routes inner code 4 to the pick handler, which
 * is given inner code 6 for a crop, and routes code 6 to the crop handler. Both handlers end in
 * CameraSendCallback.sendImage.
 */
package app.chat.action;

import android.content.Intent;

import lib.im.core.common.storage.StorageType;
import lib.im.core.common.storage.StorageUtil;
import app.json.JsonAnnotations;
import app.media.PermissionRequest;
import app.util.string.StringUtil;

import com.qiyukf.nim.uikit.session.helper.PickImageHelper;

public class CameraAction extends MessageAction
{
    /**
     * 0 is reserved to mean the inherited default, so a fully transparent color cannot be set.
     */
    int color = 0;// 0 uses the default color

    private PickImageHelper.Callback helperCallback;


    public CameraAction(int kind, int code)
    {
        super(kind, code);

        helperCallback = new CameraSendCallback(this);
    }

    public CameraAction(int kind, String name)
    {
        super(kind, name);

        helperCallback  =new CameraSendCallback(this);
    }

    public CameraAction(String json, String text)
    {
        super(json, text);

        helperCallback  =new CameraSendCallback(this);
    }


    final String getImagePath(){
        // Builds a new unique name on each call, so every capture writes to its own temp .jpg
        // file.
        return StorageUtil.getPath(StringUtil.uniqueId() + ".jpg", StorageType.TYPE_TEMP);
    }


    @Override
    public void execute()
    {
        PermissionRequest request = PermissionRequest.with(getFragment());

        request.addPermission(JsonAnnotations.Permissions.CAMERA);

        request.setListener(new CameraPermissionCallback(this));

        request.request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode){
            case 6:
                PickImageHelper.handleCropResult(getFragment(), data, requestCode, makeRequestCode(4), helperCallback);
                break;
            case 4:
                PickImageHelper.handlePickResult(getFragment(), data, makeRequestCode(6), helperCallback);
                break;
            default:
                break;
        }
    }



    /**
     * Sets the color; 0 keeps the default.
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
