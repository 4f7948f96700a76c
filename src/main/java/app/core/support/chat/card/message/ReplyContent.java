/*
 * Carries the label and the type of the reply picked on a card, written under the JSON keys
 * "label" and "type"; subclasses can't override the final setters.
 */
package app.core.support.chat.card.message;

import app.chat.annotation.ModelType;
import app.core.chat.protocol.annotation.JsonField;
import app.task.message.custom.BaseCustomMessage;

/**
 * The reply that the user picked on a mixed reply card.
 */
@ModelType(value = "reply_content")
public class ReplyContent extends BaseCustomMessage {
    @JsonField(value = "label")
    private String label;

    @JsonField(value = "type")
    private String type;

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
