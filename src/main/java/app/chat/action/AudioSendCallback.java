/*
 * Receives the picked audio file and reads its duration and video size from a short-lived
 * MediaPlayer, which it releases before uploading. It then uploads a file message built from those
 * values for the action's session.
 */
package app.chat.action;

import android.media.MediaPlayer;

import app.chat.message.MediaUploader;
import app.chat.message.MessageFactory;

import com.qiyukf.nim.uikit.session.helper.VideoHelper;

import java.io.File;

class AudioSendCallback implements VideoHelper.Callback
{
    final AudioAction audioAction;

    AudioSendCallback(AudioAction audioAction)
    {
        this.audioAction = audioAction;
    }

    @Override
    public void onFileReady(File file, String name)
    {
        MediaPlayer mediaPlayer = audioAction.createPlayer(file);

        // A null player gives 0 for duration, height and width, so the upload still happens.
        long duration = mediaPlayer == null ? 0L : (long) mediaPlayer.getDuration();

        int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();

        int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
        }

        MediaUploader.upload(MessageFactory.createFileFromParts(audioAction.getSessionId(), file, duration, width, height, file.getName()));
    }
}
