/*
 * Turns a bot card message into its card model. The "template" JSON object is held in a field, and
 * parseJson looks up that template's "id" in a table built once from the card classes' @ModelType
 * values. It then makes an instance of the matching class and fills it from the same template.
 * getContent hands that model out, or null when the template is absent, its id is not in the table
 * or the class cannot be made.
 */
package app.sdk.chat.model.bot;

import app.chat.annotation.ModelType;
import app.chat.card.model.ActionList;
import app.chat.card.model.ActivePage;
import app.chat.card.model.BotForm;
import app.chat.card.model.BubbleList;
import app.chat.card.model.CardLayout;
import app.chat.card.model.DetailView;
import app.chat.card.model.ErrorMessage;
import app.chat.card.model.DrawerList;
import app.chat.card.model.HorizontalSlidingList;
import app.chat.card.model.OrderStatus;
import app.chat.card.model.StaticUnion;
import app.chat.card.model.OrderDetail;
import app.chat.card.model.RadioButton;
import app.chat.card.model.RefundDetail;
import app.core.chat.protocol.MessageContent;
import app.core.support.chat.card.model.LogisticInfo;
import app.core.support.protocol.attachment.bot.template.model.GoodsMessage;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;
import app.sdk.chat.model.bot.card.OrderList;
import app.task.message.custom.MixReplyMessage;
import app.sdk.chat.msg.attach.bot.template.product.ProductActionMessage;
import app.task.message.json.BaseJsonModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A bot card that the service sends: its template, whose "id" names the card's @ModelType.
 */
@JsonClass(type = 121)
public class CardPayload extends MessageContent {
    private static final Map<String, Class<? extends BaseJsonModel>> cards = new HashMap<>();

    @JsonField("template")
    private JSONObject template;

    private BaseJsonModel content;

    static {
        // Registers 19 card classes; if two of them shared a @ModelType value, the later put would
        // replace the earlier one.
        for (Class<? extends BaseJsonModel> type : Arrays.asList(ActionList.class, ActivePage.class,
                RefundDetail.class, OrderDetail.class, MixReplyMessage.class, LogisticInfo.class,
                OrderList.class, CardLayout.class, DetailView.class, GoodsMessage.class,
                HorizontalSlidingList.class, ErrorMessage.class, BotForm.class,
                OrderStatus.class, StaticUnion.class, DrawerList.class, ProductActionMessage.class,
                RadioButton.class, BubbleList.class)) {
            cards.put(type.getAnnotation(ModelType.class).value(), type);
        }
    }

    /**
     * Reads the template field rather than its json argument, so the template must already be set
     * from the message's JSON before this runs.
     */
    @Override
    protected void parseJson(JSONObject json) {
        // A null template, or an id that no registered class carries, leaves type null, and
        // content keeps the value it already had.
        Class<? extends BaseJsonModel> type = template == null ? null : cards.get(template.optString("id"));
        if (type != null) {
            try {
                // Needs a no-argument constructor; if reflection fails, content is set back to
                // null, so a half-made card is never exposed.
                content = type.getDeclaredConstructor().newInstance();
                // The model is filled from the whole template, the same object whose "id" chose
                // its class.
                content.fromJson(template);
            } catch (ReflectiveOperationException e) {
                content = null;
            }
        }
    }

    /** The card, or null when its template is unknown. */
    public BaseJsonModel getContent() {
        return content;
    }
}
