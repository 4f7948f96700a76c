/*
 * Read-only view of a chat message: text content, JSON form, type, attachment, sender and time,
 * all under one serializable contract.
 */
package app.chat.message;

import java.io.Serializable;

import org.json.JSONObject;

import app.chat.message.attachment.Attachment;

public interface Message extends Serializable {
    String getContent();

    JSONObject toJson();

    String getType();

    MessageType getMsgType();

    Attachment getAttachment();

    SenderInfo getSender();

    long getTime();
}
