package app.im.sdk.msg;

import app.im.sdk.AbortableFuture;
import app.session.model.MessageView;

/**
 * Sends the user's messages and keeps the messages of each session in the local store.
 */
public interface MessageService {
    /**
     * Sends a message. A resent message keeps its place in the store; a silent one is not shown
     * to the observers of new messages.
     */
    void sendMessage(MessageView message, boolean resend, boolean silent);

    /** Stores a message that only this device has, and shows it when notify is set. */
    void saveMessageToLocal(MessageView message, boolean notify);

    void updateMessageStatus(MessageView message, boolean notify);

    void updateMessage(MessageView message, boolean notify);

    void deleteMessage(MessageView message);

    /** The text of an audio message's audio, which the server makes of the file at the URL. */
    AbortableFuture<String> translateAudio(String url, String path, long duration);

    /** Fetches the file of a message's attachment from its URL to its path in the chat's storage. */
    void downloadAttachment(MessageView message, boolean notify);
}
