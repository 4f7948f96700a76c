package app.core.support.protocol.attachment.bot.template.model;

import app.chat.annotation.ModelType;
import app.core.chat.protocol.annotation.JsonField;
import app.task.message.custom.BaseCustomMessage;

/**
 * 卡片：product_action, a product that the user picked (a recommended one, or one from a product
 * list with the label of the card that offered it): its action asks the service for the product by
 * its id.
 */
@ModelType(value = "product_action")
public class ProductAction extends BaseCustomMessage {
    @JsonField(value = "p_id")
    private String id;

    @JsonField(value = "selectable")
    private boolean selectable;

    @JsonField(value = "label")
    private String label;

    public final void setId(String id) {
        this.id = id;
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public final String getTarget() {
        return getId();
    }

    public final String getParams() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }
}
