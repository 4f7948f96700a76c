/*
 * A card model tagged as active_page, holding an image string, a content text and one nested
 * action read as its own parsable object. All fields are read-only once parsed. getAction returns
 * null when nothing filled the field, so callers must handle a card without an action.
 */
package app.chat.card.model;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

/**
 * 卡片：ActivePage
 */

@ModelType(value = "active_page")
public class ActivePage extends BaseCustomMessage {
    @JsonField(value = "img")
    private String img;
    @JsonField(value = "content")
    private String content;
    @JsonField(value = "action")
    private ActivePageAction action;

    public final String getImg() {
        return img;
    }

    public final String getContent() {
        return content;
    }

    public final ActivePageAction getAction() {
        return action;
    }

    /**
     * The nested action of an active_page card: the text of its button and its target.
     */
    public static final class ActivePageAction implements Parsable {
        @JsonField(value = "label")
        private String label;

        @JsonField(value = "target")
        private String target;

        public final String getTarget() {
            return target;
        }

        public final String getLabel() {
            return label;
        }

    }

}
