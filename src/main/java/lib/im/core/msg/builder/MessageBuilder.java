package lib.im.core.msg.builder;

import android.graphics.BitmapFactory;

import app.chat.message.MessageType;
import app.chat.message.attachment.Attachment;
import app.chat.message.attachment.AudioAttachment;
import app.chat.message.attachment.FileAttachment;
import app.chat.message.attachment.ImageAttachment;
import app.chat.message.attachment.VideoAttachment;
import app.chat.service.ChatService;
import app.session.info.MessageFlags;
import app.session.info.SessionInfo;
import app.session.model.ChatFlags;
import app.session.model.MessageView;
import app.storage.StorageRecord;

import java.io.File;

import lib.im.base.util.digest.FileDigest;
import lib.im.base.util.file.FileNames;

/**
 * Builds the user's new messages for a session.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static MessageView createTextMessage(String sessionId, SessionInfo type, String text) {
        MessageView message = create(sessionId, type, MessageType.text);
        message.setText(text);
        return message;
    }

    /** A message that carries a content, such as a protocol content. */
    public static MessageView createCustomMessage(String sessionId, SessionInfo type, Attachment content) {
        MessageView message = create(sessionId, type, MessageType.custom);
        message.setAttachment(content);
        return message;
    }

    /** A tip of the service, shown in the middle of the list. */
    public static MessageView createTipMessage(String sessionId, SessionInfo type, Attachment content) {
        MessageView message = create(sessionId, type, MessageType.notification);
        message.setAttachment(content);
        return message;
    }

    /** An image message of the file, under the given name. */
    public static MessageView createFile(String sessionId, SessionInfo type, File file, String name) {
        ImageAttachment image = new ImageAttachment();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        image.setWidth(bounds.outWidth);
        image.setHeight(bounds.outHeight);
        return createCustomMessage(sessionId, type, describe(image, file, name, FileDigest.digest(file.getPath())));
    }

    public static MessageView createFromPath(String sessionId, SessionInfo type, String path) {
        File file = new File(path);
        return createFile(sessionId, type, file, file.getName());
    }

    /**
     * An audio message, or a video message when the file has a frame size; the duration is in
     * milliseconds.
     */
    public static MessageView createFileFromParts(String sessionId, SessionInfo type, File file, long duration,
                                                  int width, int height, String name) {
        FileAttachment media;
        if (width > 0 || height > 0) {
            VideoAttachment video = new VideoAttachment();
            video.setDuration(duration);
            video.setWidth(width);
            video.setHeight(height);
            media = video;
        } else {
            AudioAttachment audio = new AudioAttachment();
            audio.setDuration(duration);
            media = audio;
        }
        return createCustomMessage(sessionId, type, describe(media, file, name, FileDigest.digest(file.getPath())));
    }

    /** A file message that carries the MD5 of the file it was copied from. */
    public static MessageView createFileWithMd5(String sessionId, SessionInfo type, File file, String md5) {
        return createCustomMessage(sessionId, type, describe(new FileAttachment(), file, file.getName(), md5));
    }

    /** A message of the attachment; this client keeps no extra or flags of a message. */
    public static MessageView createWithAttachment(String sessionId, SessionInfo type, String extra,
                                                   Attachment attachment, ChatFlags flags) {
        return createCustomMessage(sessionId, type, attachment);
    }

    private static FileAttachment describe(FileAttachment attachment, File file, String name, String md5) {
        attachment.setPath(file.getPath());
        attachment.setName(name);
        attachment.setSize(file.length());
        attachment.setExt(FileNames.getExtension(name));
        attachment.setMd5(md5);
        return attachment;
    }

    private static MessageView create(String sessionId, SessionInfo type, MessageType msgType) {
        return new StorageRecord(null, sessionId, type, msgType, ChatService.getInstance().getAccount(),
                MessageFlags.Out, System.currentTimeMillis());
    }
}
