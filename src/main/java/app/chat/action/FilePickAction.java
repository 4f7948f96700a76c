package app.chat.action;

import app.chat.message.MediaUploader;
import app.resources.drawable.DrawableIds;
import app.resources.drawable.StringResourceIds;
import app.session.action.PickImageAction;

import java.io.File;

public class FilePickAction extends PickImageAction
{
    int color = 0;// 0 uses the default color


    public FilePickAction()
    {
        // Uses the photo icon and label. The third argument is passed as true.
        super(DrawableIds.ysf_message_plus_photo_selector, StringResourceIds.ysf_input_panel_photo, true);
    }


    @Override
    protected void onPicked(File file)
    {
        // Each picked file is uploaded at once as a file message.
        MediaUploader.upload(createFileMessage(file));
    }

    /**
     * Returns the color, or the default when none is set.
     *
     * @return the color
     */
    @Override
    public int getColor()
    {
        // color is never set in this class, so unless package code changes it the parent color is
        // returned.
        return color == 0 ? super.getColor() : color;
    }
}
