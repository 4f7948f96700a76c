/*
 * A card model tagged as order_status: a label and title above a list of items. Each item has its
 * own label, type, target, params and valid_operation string. Items stand alone, so one card can
 * offer several entries with different targets.
 */
package app.chat.card.model;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

import java.util.List;

@ModelType(value = "order_status")
public class OrderStatus extends BaseCustomMessage {

    @JsonField(value = "label")
    private String label;

    @JsonField(value = "title")
    private String title;

    @JsonField(value = "list")
    private List<OrderStatusItem> list;

    public final String getLabel() {
        return label;
    }

    public final String getTitle() {
        return title;
    }

    public final List<OrderStatusItem> getList() {
        return list;
    }

    /**
     * All five fields are raw strings. valid_operation is neither parsed nor checked here, so its
     * meaning is left to the caller.
     */
    public static final class OrderStatusItem implements Parsable {

        @JsonField(value = "target")
        private String target;

        @JsonField(value = "params")
        private String params;

        @JsonField(value = "valid_operation")
        private String validOperation;

        @JsonField(value = "type")
        private String type;

        @JsonField(value = "label")
        private String label;

        public final String getType() {
            return type;
        }

        public final String getTarget() {
            return target;
        }

        public final String getParams() {
            return params;
        }

        public final String getLabel() {
            return label;
        }

        public final String getValidOperation() {
            return validOperation;
        }

    }

}
