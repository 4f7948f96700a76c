/*
 * A card model tagged as order_detail with a label, status, user name, address, order number, url
 * and a list of date strings. All of them are read-only once parsed.
 */
package app.chat.card.model;

import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

import java.util.List;

@ModelType(value = "order_detail")
public class OrderDetail extends BaseCustomMessage {
    @JsonField(value = "label")
    private String label;

    @JsonField(value = "status")
    private String status;

    @JsonField(value = "user_name")
    private String userName;

    @JsonField(value = "address")
    private String address;

    @JsonField(value = "orderNo")
    private String orderNo;

    /**
     * A list rather than one string, so a card can carry several dates; getDate hands back this
     * same list object.
     */
    @JsonField(value = "date")
    private List<String> date;

    @JsonField(value = "url")
    private String url;

    public final String getUrl() {
        return url;
    }

    public final String getLabel() {
        return label;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getAddress() {
        return address;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final List<String> getDate() {
        return date;
    }
}
