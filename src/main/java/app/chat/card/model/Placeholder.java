/*
 * A parsable type used as the title of a bubble_node_list card.
 */
package app.chat.card.model;

import app.core.chat.protocol.Parsable;

public final class Placeholder implements Parsable {

    public final String getValue() {
        throw null;
    }

}
