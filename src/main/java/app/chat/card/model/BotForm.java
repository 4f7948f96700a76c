/*
 * A form card tagged as bot_form whose fields hold either text or, for the image type, a JSON
 * object as their value. Each BotFormField uses its type to decide which typed getter may return
 * the value, and isValid combines that with the required flag. markCommitted on the card turns
 * hasCommit on, one way only.
 */
package app.chat.card.model;

import android.text.TextUtils;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

import java.util.List;

import org.json.JSONObject;

/**
 * 卡片：bot_form
 */
@ModelType(value = "bot_form")
public class BotForm extends BaseCustomMessage {

    @JsonField(value = "label")
    private String label;

    @JsonField(value = "params")
    private String params;

    @JsonField(value = "forms")
    private List<BotFormField> forms;

    @JsonField(value = "hasCommit")
    private boolean hasCommit;

    public final String getLabel() {
        return label;
    }

    public final String getParams() {
        return params;
    }

    public final List<BotFormField> getForms() {
        return forms;
    }

    public final boolean isHasCommit() {
        return hasCommit;
    }

    public final void markCommitted() {
        this.hasCommit = true;
    }

    public static final class BotFormField implements Parsable {

        @JsonField(value = "id")
        private String id;

        @JsonField(value = "type")
        private String type;

        @JsonField(value = "label")
        private String label;

        @JsonField(value = "required")
        private int required;

        /**
         * Typed Object because the same key holds text for most fields and a JSON object for image
         * fields; setValue may replace it with either.
         */
        @JsonField(value = "value")
        private Object value;

        public final String getId() {
            return id;
        }

        public final void setValue(Object value) {
            this.value = value;
        }

        public final String getType() {
            return type;
        }

        public final String getLabel() {
            return label;
        }

        /**
         * Only the value 1 counts as required; 0, 2 or any other number reads as optional.
         */
        public final boolean isRequired() {
            return required == 1;
        }

        public final boolean isImage() {
            return TextUtils.equals(type, "image");
        }

        public final Object getValue() {
            return value;
        }

        /**
         * Null for image fields even when the value is a String, and null when a non-image value
         * is not a String.
         */
        public final String getStringValue() {
            return !isImage() && value instanceof String ? (String) value : null;
        }

        public final JSONObject getJsonValue() {
            return isImage() && value instanceof JSONObject ? (JSONObject) value : null;
        }

        /**
         * Optional fields always pass. A required field passes with non-empty text or, if it is an
         * image, with a JSON object. A required text field holding "" fails. An image field
         * holding a String also fails, because neither getter returns it.
         */
        public final boolean isValid() {
            if (!isRequired()) {
                return true;
            }
            return !TextUtils.isEmpty(getStringValue()) || getJsonValue() != null;
        }

    }

}
