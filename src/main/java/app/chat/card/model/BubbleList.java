/*
 * A card model tagged as bubble_list: a label and title, a list of ItemInfo entries with one
 * shared ActionInfo, and a hint string for an empty list. It only exposes what was parsed, with no
 * checks.
 */
package app.chat.card.model;

import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.chat.cardinfo.ActionInfo;
import app.chat.cardinfo.ItemInfo;
import app.task.message.custom.BaseCustomMessage;

import java.util.List;

@ModelType(value = "bubble_list")
public class BubbleList extends BaseCustomMessage {

    @JsonField(value = "label")
    private String label;

    @JsonField(value = "title")
    private String title;

    /**
     * Text for an empty list, read from its own key independently of list.
     */
    @JsonField(value = "empty_list_hint")
    private String emptyListHint;

    @JsonField(value = "action")
    private ActionInfo action;

    @JsonField(value = "list")
    private List<ItemInfo> list;


    public final String getLabel() {
        return label;
    }

    public final String getEmptyListHint() {
        return emptyListHint;
    }

    public final ActionInfo getAction() {
        return action;
    }

    public final List<ItemInfo> getList() {
        return list;
    }

    public final String getTitle() {
        return title;
    }

}
