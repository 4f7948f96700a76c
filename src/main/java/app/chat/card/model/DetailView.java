package app.chat.card.model;

import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

/**
 * 卡片：detailView
 */

@ModelType(value = "detail_view")
public class DetailView extends BaseCustomMessage {
    /**
     * The thumbnail reuses CardLayout's row shape: an action plus a grid of cells.
     */
    @JsonField(value = "thumbnail")
    private CardLayout.CardRow thumbnail;

    public final CardLayout.CardRow getThumbnail() {
        return thumbnail;
    }
}
