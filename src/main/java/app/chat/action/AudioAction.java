/*
 * Lets the user pick an audio file and sends it through a VideoHelper whose callback is
 * AudioSendCallback. execute starts the pick with inner request code 10 under this action's
 * prefix. onActivityResult hands the returned data back to the same lazily created helper, which
 * then calls onFileReady on the callback. createPlayer is package-visible so that the callback can
 * read the file's metadata.
 */
package app.chat.action;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.qiyukf.nim.uikit.session.helper.VideoHelper;

import java.io.File;

public class AudioAction extends MessageAction
{
    /**
     * Transient, so it is null after deserialization until getHelper rebuilds it on first use.
     */
    private transient VideoHelper helper;

    private int color = 0;// 0 uses the default color

    public AudioAction(int kind, String title)
    {
        super(kind, title);
    }

    public AudioAction(String json, String title)
    {
        super(json, title);
    }

    private void createHelper()
    {
        this.helper = new VideoHelper(getFragment(), new AudioSendCallback(this));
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
            // Returns null both when MediaPlayer.create cannot open the file and when it throws,
            // so callers must handle a null player.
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
        // Inner code 10 with this action's prefix, passed to the helper's pickAudio.
        this.getHelper().pickAudio(makeRequestCode(10));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 10)
        {
            this.getHelper().onAudioPicked(data);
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
