/*
 * Reads the recorded file's duration, width and height from a short-lived MediaPlayer and releases
 * it. It then uploads a file message with those values for the action's session.
 */
package app.chat.action;

import android.media.MediaPlayer;

import app.chat.message.MediaUploader;
import app.chat.message.MessageFactory;

import com.qiyukf.nim.uikit.session.helper.VideoHelper;

import java.io.File;

class VideoSendCallback implements VideoHelper.Callback
{
    final VideoAction videoAction;

    VideoSendCallback(VideoAction videoAction)
    {
        this.videoAction = videoAction;
    }

    @Override
    public void onFileReady(File file, String name)
    {
        MediaPlayer mediaPlayer = videoAction.createPlayer(file);

        // If no player could be created, duration, height and width are all sent as 0.
        long duration = mediaPlayer == null ? 0L : (long) mediaPlayer.getDuration();

        int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();

        int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
        }

        MediaUploader.upload(MessageFactory.createFileFromParts(videoAction.getSessionId(), file, duration, width, height, file.getName()));
    }
}
