/*
 * Receives a sent message together with its MessageInfo.
 */
package app.chat.message;

public interface SendCallback {
    void onSendResult( Message message, MessageInfo info );
}
