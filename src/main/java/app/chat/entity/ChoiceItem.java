package app.chat.entity;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;

/**
 * One choice of a robot's multiple choice.
 */
public class ChoiceItem implements Parsable {
    @JsonField("id")
    public long id;

    @JsonField("text")
    public String text;
}
