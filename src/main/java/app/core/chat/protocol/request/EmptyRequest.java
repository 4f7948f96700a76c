/*
 * Request of protocol type 700 with no fields of its own.
 */
package app.core.chat.protocol.request;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;

@JsonClass(type = 700)
public class EmptyRequest extends MessageContent {

}
