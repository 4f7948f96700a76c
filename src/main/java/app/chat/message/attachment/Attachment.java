/*
 * Common contract for attachments: display text, JSON form, and a validity check.
 */
package app.chat.message.attachment;

import android.content.Context;

import java.io.Serializable;

public interface Attachment extends Serializable {
    String getDescription( Context context );

    /**
     * forSend chooses the outgoing form over the local form.
     */
    String toJson( boolean forSend );

    boolean isValid();
}
