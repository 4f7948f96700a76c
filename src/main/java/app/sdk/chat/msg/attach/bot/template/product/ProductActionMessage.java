package app.sdk.chat.msg.attach.bot.template.product;

import app.chat.annotation.ModelType;
import app.chat.cardinfo.ProductTab;
import app.core.chat.protocol.annotation.JsonField;
import app.task.message.custom.BaseCustomMessage;

import java.util.List;

/**
 * A card of the product that a request is about, with the products that may replace it. The
 * service sends it with the current choice; the user's new choice goes back as one that is
 * selected, with the chosen product's name as its text.
 */
@ModelType("product_reselect")
public class ProductActionMessage extends BaseCustomMessage {
    @JsonField("title")
    private String title;

    /** The id of the current choice, or empty when the card offers none. */
    @JsonField("selected_id")
    private String selectedId;

    @JsonField("choices")
    private List<ProductTab> choices;

    /** The current choice, as rich text. */
    @JsonField("value")
    private String value;

    /** How many seconds a card without a current choice may be answered. */
    @JsonField("expire")
    private long expire;

    @JsonField("target")
    private String target;

    @JsonField("params")
    private String params;

    @JsonField("text")
    private String text;

    @JsonField("label")
    private String label;

    @JsonField("selected")
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public List<ProductTab> getChoices() {
        return choices;
    }

    public String getValue() {
        return value;
    }

    public long getExpire() {
        return expire;
    }

    public String getTarget() {
        return target;
    }

    public String getParams() {
        return params;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
