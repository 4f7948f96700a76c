package app.chat.card.model;

import app.chat.Parsable;
import app.chat.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

/**
 * 卡片：refundDetail
 */


@ModelType(value = "refund_detail")
public class RefundDetail extends BaseCustomMessage {
    @JsonField(value = "label")
    private String label;
    /**
     * state is a nested Parsable object, not a string.
     */
    @JsonField(value = "state")
    private RefundState state;

    public final String getLabel() {
        return label;
    }

    public final RefundState getState() {
        return state;
    }

    /**
     * It declares no JSON-bound fields of its own.
     */
    public static final class RefundState implements Parsable {
        public final String getTitle() {
            throw null;
        }
    }

}
