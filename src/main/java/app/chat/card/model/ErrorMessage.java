/*
 * A card tagged as error_msg that carries one label. That label serves as its built content and,
 * through getSummary, as its summary text. setLabel lets code fill the label without parsing.
 */
package app.chat.card.model;

import android.content.Context;

import app.core.chat.protocol.TextProvider;
import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

/**
 * 卡片：error_msg
 */

@ModelType(value = "error_msg")
public class ErrorMessage extends BaseCustomMessage implements TextProvider {
    @JsonField(value = "label")
    private String label;

    public final void setLabel(String label) {
        this.label = label;
    }

    /**
     * Ignores the context and returns the label, which is null when unset.
     */
    @Override
    public final String buildContent(Context context) {
        return label;
    }

    /** The row of the chat shows the label. */
    @Override
    public String getSummary(Context context) {
        return buildContent(context);
    }

    public final String getLabel() {
        return label;
    }
}
