/*
 * A card model tagged as card_layout: a list of rows, each row a grid of cells held as lists
 * inside a list. Each row may have its own action, and the card has one as well. CardCell carries
 * a type, value, colour, alignment and a bit flag that hasFlag tests. CardRow and CardCell are
 * shared, since DetailView and SidePair reuse them.
 */
package app.chat.card.model;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

import java.util.List;

/**
 * 卡片：cardLayout
 */
@ModelType(value = "card_layout")
public class CardLayout extends BaseCustomMessage {

    @JsonField(value = "label")
    private String label;

    @JsonField(value = "list")
    private List<CardRow> list;

    @JsonField(value = "action")
    private CardAction action;

    public final String getLabel() {
        return label;
    }

    public final List<CardRow> getList() {
        return list;
    }

    public final CardAction getAction() {
        return action;
    }

    public static final class CardAction implements Parsable {
        @JsonField(value = "type")
        private String type;
        /**
         * The JSON key params lands in a field named value, so getValue returns params, not a key
         * called value.
         */
        @JsonField(value = "params")
        private String value;
        @JsonField(value = "target")
        private String target;
        @JsonField(value = "label")
        private String label;

        public final String getType() {
            return type;
        }
        public final String getValue() {
            return value;
        }
        public final String getTarget() {
            return target;
        }
        public final String getLabel() {
            return label;
        }
    }

    public static final class CardCell implements Parsable {

        @JsonField(value = "type")
        private String type;
        @JsonField(value = "value")
        private String value;
        @JsonField(value = "color")
        private String color;
        @JsonField(value = "align")
        private String align;
        /**
         * A bit mask that hasFlag tests against; with 0, every test returns false.
         */
        @JsonField(value = "flag")
        private int flag;

        public final String getType() {
            return type;
        }

        /**
         * True when any bit of the argument is also set in the cell's flag. With flag 5,
         * hasFlag(4) and hasFlag(6) are true and hasFlag(2) is false.
         */
        public final boolean hasFlag(int flags) {
            return (flags & flag) != 0;
        }

        public final String getValue() {
            return value;
        }

        public final String getColor() {
            return color;
        }

        public final String getAlign() {
            return align;
        }
    }

    public static final class CardRow implements Parsable {
        @JsonField(value = "action")
        private CardAction action;
        /**
         * Two levels: an outer list holding inner lists of cells.
         */
        @JsonField(value = "list")
        private List<List<CardCell>> list;

        public final CardAction getAction() {
            return action;
        }

        public final List<List<CardCell>> getList() {
            return list;
        }
    }


}
