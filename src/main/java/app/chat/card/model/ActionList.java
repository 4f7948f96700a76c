/*
 * A card model tagged as action_list: a label above a list of items. Each item carries a name, a
 * type, a target and a params string as plain text. The card and its items only expose what was
 * parsed, and nothing here changes them afterwards.
 */
package app.chat.card.model;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

import java.util.List;

/**
 * 卡片：actionList
 */

@ModelType(value = "action_list")
public class ActionList extends BaseCustomMessage {
    @JsonField(value = "label")
    private String label;
    @JsonField(value = "list")
    private List<ActionListItem> list;

    public final String getLabel() {
        return label;
    }

    public final List<ActionListItem> getList() {
        return list;
    }

    /**
     * One entry of the list. params stays a raw string, so any structure inside it is left to the
     * code that uses it.
     */
    public static final class ActionListItem implements Parsable {
        @JsonField(value = "p_name")
        private String pName;
        @JsonField(value = "type")

        private String type;

        @JsonField(value = "target")
        private String target;

        @JsonField(value = "params")
        private String params;

        public final String getPName() {
            return pName;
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
