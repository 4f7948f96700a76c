package app.chat.action;

import app.chat.message.MediaUploader;

import com.qiyukf.nim.uikit.session.helper.j;

import java.io.File;

/**
 * Uploads each file handed back as a file message in the action's session.
 */
class PhotoSendCallback implements j.a_2
{
    final PhotoAction action;

    PhotoSendCallback(PhotoAction photoAction)
    {
        this.action = photoAction;
    }

    @Override
    public void a(File file, String s, boolean flag)
    {
        MediaUploader.upload(action.buildFileMessage(file));
    }
}
