package app.core.support.protocol.attachment.bot.template.model;

import android.content.Context;

import app.chat.annotation.ModelType;
import app.chat.service.ChatService;
import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.session.info.SessionInfo;
import app.task.message.ActionMessage;
import app.task.message.custom.BaseCustomMessage;

import lib.im.core.msg.builder.MessageBuilder;

/**
 * 卡片：goods, the goods that the service took the user's question to be about. With a reselect
 * action the user may ask for other goods instead.
 */
@ModelType(value = "goods")
public class GoodsMessage extends BaseCustomMessage {
    @JsonField(value = "p_id")
    private String goodsId;

    @JsonField(value = "p_img")
    private String image;

    @JsonField(value = "p_name")
    private String name;

    @JsonField(value = "p_attr")
    private String sku;

    @JsonField(value = "p_price")
    private String price;

    @JsonField(value = "p_count")
    private String count;

    @JsonField(value = "p_status")
    private String state;

    @JsonField(value = "reselect")
    private ReselectAction reselect;

    public final String getGoodsId() {
        return goodsId;
    }

    public final String getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }

    public final String getSku() {
        return sku;
    }

    public final String getPrice() {
        return price;
    }

    public final String getCount() {
        return count;
    }

    public final String getState() {
        return state;
    }

    public final boolean isReselectable() {
        return reselect != null;
    }

    public final String getReselectText() {
        return reselect.label;
    }

    public final ReselectAction getReselectAction() {
        return reselect;
    }

    /** Asks the service for other goods: its target, with the goods' id as params. */
    public static final class ReselectAction implements Parsable {
        @JsonField(value = "target")
        private String target;

        @JsonField(value = "label")
        private String label;

        /** Sent in the chat with the service, whose screen the context shows. */
        public final void reselect(Context context, String goodsId) {
            ActionMessage action = new ActionMessage();
            action.setTarget(target);
            action.setParams(goodsId);
            action.setLabel(label);
            String account = ChatService.getInstance().getAccount();
            ServiceRegistry.getService(MessageService.class).sendMessage(
                    MessageBuilder.createCustomMessage(account, SessionInfo.Ysf, action), false, false);
        }
    }
}
