/*
 * Reads the mix_reply bot card: a question's label and the replies that the user may pick.
 * BaseJsonModel.fromJson fills the @JsonField fields from the template's JSON by their keys; the
 * getters only read them back.
 */
package app.task.message.custom;

import app.chat.annotation.ModelType;
import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;

import java.util.List;

/**
 * 卡片：mix_reply，a question with the replies that the user may pick.
 */
@ModelType(value = "mix_reply")
public class MixReplyMessage extends BaseCustomMessage {
    @JsonField(value = "label")
    private String label;

    @JsonField(value = "list")
    private List<ReplyItem> list;

    public final String getLabel() {
        return label;
    }

    public final List<ReplyItem> getList() {
        return list;
    }

    /**
     * One reply of the list, read by key like the card. Its keys label, type, target and params
     * are the same as those of ActionMessage's fields.
     */
    public static final class ReplyItem implements Parsable {
        @JsonField(value = "label")
        private String label;

        @JsonField(value = "type")
        private String type;

        @JsonField(value = "target")
        private String target;

        @JsonField(value = "params")
        private String params;

        public final String getLabel() {
            return label;
        }

        public final String getType() {
            return type;
        }

        public final String getTarget() {
            return target;
        }

        public final String getParams() {
            return params;
        }
    }
}
