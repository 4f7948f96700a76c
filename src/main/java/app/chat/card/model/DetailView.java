/*
 * A card model tagged as detail_view: a thumbnail that reuses CardLayout's row type, above groups
 * of SidePair cells.
 */
package app.chat.card.model;

import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

import java.util.List;

/**
 * 卡片：detailView
 */

@ModelType(value = "detail_view")
public class DetailView extends BaseCustomMessage {
    /**
     * Reuses CardRow, so it can hold a row action as well as its cell grid.
     */
    @JsonField(value = "thumbnail")
    private CardLayout.CardRow thumbnail;

    /** The detail: groups of label and value pairs. */
    @JsonField(value = "list")
    private List<List<SidePair>> list;

    public final CardLayout.CardRow getThumbnail() {
        return thumbnail;
    }

    public final List<List<SidePair>> getList() {
        return list;
    }
}
