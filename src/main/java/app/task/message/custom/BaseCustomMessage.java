package app.task.message.custom;

import app.core.chat.protocol.MessageContent;

/**
 * A bot card: a content whose @ModelType names its template.
 */
public abstract class BaseCustomMessage extends MessageContent {
}
