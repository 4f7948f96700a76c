/*
 * Holds a logistic card read from JSON through its JsonField keys: a label, a header, the list of
 * transport steps and a footer action. The nested Header, Footer and LogisticItem types only carry
 * their parsed text. The one mutable state is expanded, which starts false and is never reset
 * here. Every getter returns the stored reference, so a key missing from the JSON reads as null.
 */
package app.core.support.chat.card.model;

import app.chat.annotation.ModelType;
import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;
import app.task.message.custom.BaseCustomMessage;

import java.util.List;

/**
 * 卡片：logistic，the transport of an order, latest first.
 */
@ModelType(value = "logistic")
public class LogisticInfo extends BaseCustomMessage {
    @JsonField(value = "label")
    private String label;

    /**
     * The JSON key "title" holds an object, and Header takes its text from that object's own
     * "label" key.
     */
    @JsonField(value = "title")
    private Header header;

    /**
     * Kept in the order the JSON list gives.
     */
    @JsonField(value = "list")
    private List<LogisticItem> transports;

    /**
     * Of the "action" object, only its "label" text is kept.
     */
    @JsonField(value = "action")
    private Footer footer;

    /** Only expand changes this, and only to true. */
    private boolean expanded;

    public final String getLabel() {
        return label;
    }

    public final Header getHeader() {
        return header;
    }

    public final List<LogisticItem> getTransports() {
        return transports;
    }

    public final Footer getFooter() {
        return footer;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final void expand() {
        expanded = true;
    }

    public static final class Header implements Parsable {
        @JsonField(value = "label")
        private String title;

        public final String getTitle() {
            return title;
        }
    }

    public static final class Footer implements Parsable {
        @JsonField(value = "label")
        private String text;

        public final String getText() {
            return text;
        }
    }

    public static final class LogisticItem implements Parsable {
        /**
         * The step's text is read from the key "logistic".
         */
        @JsonField(value = "logistic")
        private String message;

        /**
         * Kept as the string sent under "timestamp", with no parsing or formatting here.
         */
        @JsonField(value = "timestamp")
        private String time;

        public final String getMessage() {
            return message;
        }

        public final String getTime() {
            return time;
        }
    }
}
