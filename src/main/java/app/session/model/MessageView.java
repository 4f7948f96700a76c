/*
 * Extends Message with readers and writers for a message's text, title, subtitle, flags, status,
 * attachment and sender name, plus its session and accounts. Two setAttachment overloads take
 * different Attachment types, so the argument's static type picks the one that runs.
 * getAttachStatus returns the app.session.info kind.
 */
package app.session.model;

import app.chat.message.Message;
import app.chat.message.MessageStatus;
import app.session.info.Attachment;
import app.session.info.MessageFlags;
import app.session.info.SessionInfo;

public interface MessageView extends Message {

    void setText(String text);
    
    String getKey();
    
    SessionInfo getSession();

    void setTitle(String title);

    void setSubtitle(String subtitle);

    MessageFlags getFlags();

    MessageStatus getStatus();

    boolean matches(MessageView other);

    Attachment getAttachStatus();

    String getAvatar();

    String getName();
    
    void setFlags(MessageFlags flags);
        
    void setAttachment(Attachment attachment);

    void setStatus(MessageStatus status);

    /** The account of the session: the service the user chats with. */
    String getSessionId();

    String getFromAccount();

    void setSenderName(String name);
    
    void setAttachment(app.chat.message.attachment.Attachment attachment);
}
