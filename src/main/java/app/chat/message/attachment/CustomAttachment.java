package app.chat.message.attachment;

import app.task.message.custom.BaseCustomMessage;

/**
 * Adds nothing to BaseCustomMessage; it is the type AttachmentStateResolver returns.
 */
public class CustomAttachment extends BaseCustomMessage {
}
