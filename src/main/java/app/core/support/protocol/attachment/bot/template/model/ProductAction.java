package app.core.support.protocol.attachment.bot.template.model;

import app.chat.annotation.ModelType;
import app.core.chat.protocol.annotation.JsonField;
import app.task.message.custom.BaseCustomMessage;

/**
 * 卡片：product_action, a recommended product that the user picked: its action asks the service
 * for the product by its id.
 */
@ModelType(value = "product_action")
public class ProductAction extends BaseCustomMessage {
    @JsonField(value = "p_id")
    private String id;

    @JsonField(value = "selectable")
    private boolean selectable;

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
        return null;
    }
}
