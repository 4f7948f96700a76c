/*
 * Uploads each image the pick helper delivers as a plain file message for the action's session;
 * the name and original arguments are not used.
 */
package app.chat.action;

import app.chat.message.MediaUploader;

import com.qiyukf.nim.uikit.session.helper.PickImageHelper;

import java.io.File;

class CameraSendCallback implements PickImageHelper.Callback
{
    final CameraAction action;

    CameraSendCallback(CameraAction cameraAction)
    {
        this.action = cameraAction;
    }

    @Override
    public void sendImage(File file, String name, boolean original)
    {
        MediaUploader.upload(action.buildFileMessage(file));
    }
}
