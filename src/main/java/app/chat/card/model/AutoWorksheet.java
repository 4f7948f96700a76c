/*
 * A form card tagged as auto_worksheet that holds a label, session id, id, params string and a
 * list of form fields, and tracks a commit flag. A value for each field is stored through
 * setValue, kept apart from the parsed prefill. markCommitted turns hasCommit on, and no method
 * here turns it off again. Both changes live only in this object; nothing here writes them back to
 * JSON.
 */
package app.chat.card.model;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

import java.util.List;

/**
 * 卡片：auto_worksheet
 */
@ModelType(value = "auto_worksheet")
public class AutoWorksheet extends BaseCustomMessage implements Parsable {
    @JsonField(value = "sessionId")
    private String sessionId;
    @JsonField(value = "label")
    private String label;
    @JsonField(value = "params")
    private String params;
    @JsonField(value = "forms")
    private List<WorksheetForm> forms;
    @JsonField(value = "id")
    private String id;
    /**
     * Read from hasCommit in the JSON and may later be set by markCommitted, so a card can arrive
     * already committed.
     */
    @JsonField(value = "hasCommit")
    private boolean hasCommit;

    public final String getSessionId() {
        return sessionId;
    }

    public final String getLabel() {
        return label;
    }

    public final String getParams() {
        return params;
    }

    public final List<WorksheetForm> getForms() {
        return forms;
    }

    public final String getId() {
        return id;
    }

    public final boolean isHasCommit() {
        return hasCommit;
    }

    /**
     * One-way: it sets the flag to true and never back, so calling it again changes nothing.
     */
    public final void markCommitted() {
        this.hasCommit = true;
    }

    /**
     * One field of the form. required and type are plain ints whose meanings are set by the code
     * that reads them.
     */
    public static final class WorksheetForm implements Parsable {
        @JsonField(value = "label")
        private String label;
        @JsonField(value = "required")
        private int required;
        @JsonField(value = "type")
        private int type;
        @JsonField(value = "prefill")
        private String prefill;
        @JsonField(value = "hint")
        private String hint;
        @JsonField(value = "id")
        private String id;
        @JsonField(value = "details")
        private String details;
        /**
         * Has no JSON key, so it starts as null and holds only what setValue put there; getPrefill
         * still returns the parsed prefill unchanged.
         */
        private String value;

        public final String getLabel() {
            return label;
        }

        public final void setValue(String value) {
            this.value = value;
        }

        public final int getRequired() {
            return required;
        }

        public final int getType() {
            return type;
        }

        public final String getPrefill() {
            return prefill;
        }

        public final String getHint() {
            return hint;
        }

        public final String getId() {
            return id;
        }

        public final String getDetails() {
            return details;
        }

        public final String getValue() {
            return value;
        }

    }

}
