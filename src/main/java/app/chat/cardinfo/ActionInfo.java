package app.chat.cardinfo;

import app.core.chat.protocol.Parsable;

/**
 * The action of a product card.
 */
public class ActionInfo implements Parsable {
}
