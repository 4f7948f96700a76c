package app.chat.cardinfo;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;

/**
 * The action of a product card: the target that it asks the service for, and its type.
 */
public class ActionInfo implements Parsable {
    @JsonField("id")
    private String id;

    @JsonField("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
