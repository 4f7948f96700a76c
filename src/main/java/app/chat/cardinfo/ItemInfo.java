package app.chat.cardinfo;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;

/**
 * A product or shop row of a product list. type "0" is a product with its details, "1" a shop on
 * one line; the action ("url" or "block") says what a click does, with its value. A recommended
 * product has an id and two lines of attributes.
 */
public class ItemInfo implements Parsable {
    @JsonField("id")
    private String id;

    @JsonField("type")
    private String type;

    @JsonField("title")
    private String title;

    @JsonField("image")
    private String imageUrl;

    @JsonField("info")
    private String info;

    @JsonField("price")
    private String price;

    @JsonField("sku")
    private String sku;

    @JsonField("status")
    private String status;

    @JsonField("attr1")
    private String attr1;

    @JsonField("attr2")
    private String attr2;

    @JsonField("action_type")
    private String actionType;

    @JsonField("action_value")
    private String actionValue;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getPrice() {
        return price;
    }

    public String getSku() {
        return sku;
    }

    public String getStatus() {
        return status;
    }

    public String getAttr1() {
        return attr1;
    }

    public String getAttr2() {
        return attr2;
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionValue() {
        return actionValue;
    }
}
