package app.session.chat.listener;

import android.media.MediaPlayer;

import app.session.constant.SessionInfo;
import app.session.model.MessageView;
import app.session.service.MessageBuilder;

import com.qiyukf.nim.uikit.session.helper.VideoHelper;

import java.io.File;

final class RecordFileCallback implements VideoHelper.Callback {
	final MessageListPanel owner;
	
	RecordFileCallback(MessageListPanel panel) {
		owner = panel;
	}
	
	public final void onFileReady(File file) {
		long duration = 0L;
		
		MediaPlayer mediaPlayer = MessageListPanel.access$1800(owner, file);
		// Without a player, duration, width and height stay 0 and the video is still sent.
		if(mediaPlayer != null) {
			duration = mediaPlayer.getDuration();
		}
		
		int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
		int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
		MessageView msg = MessageBuilder.createVideoMessage(owner.chatContext.sessionId, SessionInfo.Ysf, file, duration, width, height, file.getName());
		// callbackOnly is false here.
		owner.chatContext.actions.sendMessage(msg, false);
	}
}
