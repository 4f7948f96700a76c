/*
 * Builds outgoing messages by passing each request to MessageBuilder with the session type fixed
 * to SessionInfo.Ysf. Callers pick a method by what they hold: an attachment, a file with optional
 * media dimensions and duration, a file with a display name, or a path. createFromAttachment is
 * the only method that takes the session from RequestManager instead of from an argument, and it
 * sends null extra and flags.
 */
package app.chat.message;

import app.chat.message.attachment.Attachment;
import app.chat.service.core.RequestManager;
import lib.im.core.msg.builder.MessageBuilder;
import app.session.info.SessionInfo;
import app.session.model.ChatFlags;
import app.session.model.MessageView;

import java.io.File;

public class MessageFactory {
    public static MessageView createFromAttachment( Attachment attachment ) {
        // The session id is whatever RequestManager holds at the moment of the call.
        return createWithAttachment( RequestManager.getSessionId(), null, attachment, null );
    }

    public static final MessageView createFileFromParts(
            String sessionId,
            File file,
            long duration,
            int width,
            int height,
            String name
    ) {
        // Duration, width and height are passed through unchanged.
        return MessageBuilder.createFileFromParts( sessionId, SessionInfo.Ysf, file, duration, width, height, name );
    }

    public static final MessageView createFile( String sessionId, File file, String name ) {
        return MessageBuilder.createFile( sessionId, SessionInfo.Ysf, file, name );
    }

    public static final MessageView createFromPath( String sessionId, String path ) {
        return MessageBuilder.createFromPath( sessionId, SessionInfo.Ysf, path );
    }

    public static MessageView createWithAttachment(
            String sessionId,
            String extra,
            Attachment attachment,
            ChatFlags flags
    ) {
        return MessageBuilder.createWithAttachment( sessionId, SessionInfo.Ysf, extra, attachment, flags );
    }
}
