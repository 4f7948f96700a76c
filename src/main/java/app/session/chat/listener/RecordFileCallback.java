/*
 * When a recorded file is ready, probes it with a media player for its duration and video size,
 * then builds a file message for the session and sends it through the context actions.
 */
package app.session.chat.listener;

import android.media.MediaPlayer;

import app.session.info.SessionInfo;
import app.session.model.MessageView;

import com.qiyukf.nim.uikit.session.helper.VideoHelper;

import java.io.File;

import lib.im.core.msg.builder.MessageBuilder;

final class RecordFileCallback implements VideoHelper.Callback {
	final MessageListPanel owner;
	
	RecordFileCallback(MessageListPanel panel) {
		owner = panel;
	}
	
	public final void onFileReady(File file, String name) {
		// Duration, width and height stay 0 when no player could be created for the file.
		// MediaPlayer reports duration in milliseconds.
		long duration = 0L;
		
		MediaPlayer mediaPlayer = owner.createPlayer(file);
		if(mediaPlayer != null) {
			duration = mediaPlayer.getDuration();
		}
		
		int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
		int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
		if (mediaPlayer != null) {
			// The player is released as soon as its values are read, before the message is built.
			mediaPlayer.release();
		}
		MessageView msg = MessageBuilder.createFileFromParts(owner.chatContext.sessionId, SessionInfo.Ysf, file, duration, width, height, file.getName());
		owner.chatContext.actions.sendMessage(msg, false);
	}
}
