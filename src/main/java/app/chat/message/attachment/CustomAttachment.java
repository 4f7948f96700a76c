package app.chat.message.attachment;

import lib.im.app.model.BaseCustomAttachment;

/**
 * Adds nothing to BaseCustomAttachment; it is the type AttachmentStateResolver returns.
 */
public class CustomAttachment extends BaseCustomAttachment {
}
