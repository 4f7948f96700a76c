package lib.im.core.msg.builder;

import app.chat.message.MessageType;
import app.chat.message.attachment.Attachment;
import app.chat.service.ChatService;
import app.session.info.MessageFlags;
import app.session.info.SessionInfo;
import app.session.model.MessageView;
import app.storage.StorageRecord;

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

    private static MessageView create(String sessionId, SessionInfo type, MessageType msgType) {
        return new StorageRecord(null, sessionId, type, msgType, ChatService.getInstance().getAccount(),
                MessageFlags.Out, System.currentTimeMillis());
    }
}
