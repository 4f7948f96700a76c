/*
 * A card model tagged as bubble_node_list: a Placeholder title, a list of nodes, and one action
 * with a type and a target. Each node has a title, a description and a current marker. A visited
 * flag can be set on the card after parsing; it is transient and has no JSON key, so it lives only
 * in this object.
 */
package app.chat.card.model;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

import java.util.List;

@ModelType(value = "bubble_node_list")
public class BubbleNodeList extends BaseCustomMessage {

    @JsonField(value = "title")
    private Placeholder title;

    @JsonField(value = "list")
    private List<BubbleNode> list;

    @JsonField(value = "action")
    private BubbleAction action;

    /**
     * Set only by markVisited and never cleared in this class.
     */
    private transient boolean visited;

    public final void markVisited() {
        visited = true;
    }

    public final Placeholder getTitle() {
        return title;
    }

    public final List<BubbleNode> getList() {
        return list;
    }

    public final BubbleAction getAction() {
        return action;
    }

    public static final class BubbleAction implements Parsable {

        @JsonField(value = "type")
        private String type;

        @JsonField(value = "target")
        private String target;

        public final String getType() {
            return type;
        }

        public final String getTarget() {
            return target;
        }

    }

    /**
     * pIsCurrent stays the parsed string; no method here turns it into a boolean, so callers
     * compare the text themselves.
     */
    public static final class BubbleNode implements Parsable {

        @JsonField(value = "p_title")
        private String pTitle;

        @JsonField(value = "p_desc")
        private String pDesc;

        @JsonField(value = "p_is_current")
        private String pIsCurrent;

        public final String getPTitle() {
            return pTitle;
        }

        public final String getPDesc() {
            return pDesc;
        }

        public final String getPIsCurrent() {
            return pIsCurrent;
        }

    }

}
