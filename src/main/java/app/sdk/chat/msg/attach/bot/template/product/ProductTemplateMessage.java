/*
 * Holds the picked product's title under the JSON key "p_title". That title, set through setTitle,
 * is also what getSummary returns as the message's short text.
 */
package app.sdk.chat.msg.attach.bot.template.product;

import android.content.Context;

import app.chat.annotation.ModelType;
import app.core.chat.protocol.annotation.JsonField;
import app.task.message.custom.BaseCustomMessage;

/**
 * The product that the user picked from a bot card's list.
 */
@ModelType(value = "product_template")
public class ProductTemplateMessage extends BaseCustomMessage {
    @JsonField(value = "p_title")
    private String title;

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getSummary(Context context) {
        return title;
    }
}
