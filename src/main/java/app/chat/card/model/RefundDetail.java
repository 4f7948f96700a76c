/*
 * A card model tagged as refund_detail holding a label and a nested state object, of which only
 * the title is mapped. getState returns null when the field was never filled.
 */
package app.chat.card.model;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

/**
 * 卡片：refundDetail
 */


@ModelType(value = "refund_detail")
public class RefundDetail extends BaseCustomMessage {
    @JsonField(value = "label")
    private String label;
    @JsonField(value = "state")
    private RefundState state;

    public final String getLabel() {
        return label;
    }

    public final RefundState getState() {
        return state;
    }

    /**
     * The refund's state, as its title says it.
     */
    public static final class RefundState implements Parsable {
        @JsonField(value = "title")
        private String title;

        public final String getTitle() {
            return title;
        }
    }

}
