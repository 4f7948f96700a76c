package app.chat.service.protocol.attach.notify;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;

/**
 * The server's settings for the input panel.
 */
@JsonClass(type = 25)
public class PanelMessage extends MessageContent {
}
