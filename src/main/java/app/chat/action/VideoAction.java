/*
 * Records a video through a VideoHelper and sends it via VideoSendCallback. execute starts
 * recording with inner code 11 under this action's prefix, and onActivityResult passes the
 * returned data to the same helper, which then calls onFileReady. createPlayer is package-visible
 * so the callback can read the video's metadata.
 */
package app.chat.action;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.qiyukf.nim.uikit.session.helper.VideoHelper;

import java.io.File;

public class VideoAction extends MessageAction
{
    /**
     * Transient, so it is null after deserialization until getHelper rebuilds it.
     */
    protected transient VideoHelper helper;

    private int color = 0;// 0 uses the default color

    public VideoAction(int kind, String title)
    {
        super(kind, title);
    }

    public VideoAction(String json, String title)
    {
        super(json, title);
    }

    private void createHelper()
    {
        this.helper = new VideoHelper(getFragment(), new VideoSendCallback(this));
    }


    private VideoHelper getHelper()
    {
        if (this.helper == null)
        {
            this.createHelper();
        }

        return this.helper;
    }


    MediaPlayer createPlayer(File file)
    {
        try
        {
            // Returns null when the file cannot be opened, whether create returns null or throws.
            return MediaPlayer.create(this.getActivity(), Uri.fromFile(file));
        } catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public void execute()
    {
        this.getHelper().recordVideo(makeRequestCode(11));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 11)
        {
            this.getHelper().onVideoRecorded(data);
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
