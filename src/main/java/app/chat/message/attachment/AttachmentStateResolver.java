/*
 * Maps a type string to a CustomAttachment; the mapping is serializable.
 */
package app.chat.message.attachment;

import java.io.Serializable;

public interface AttachmentStateResolver extends Serializable {
    CustomAttachment resolve( String type );
}
