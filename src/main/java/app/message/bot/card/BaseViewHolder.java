package app.message.bot.card;

import android.app.Activity;
import android.text.TextUtils;

import app.api.UrlClickListener;
import app.resources.drawable.AppConfig;
import app.session.info.SessionInfo;
import app.session.model.MessageView;
import app.task.message.ActionMessage;

import com.qiyukf.nim.uikit.session.viewholder.MessageViewHolderBase;

import lib.im.core.msg.builder.MessageBuilder;

/**
 * The base of the bot cards' holders: a row of the chat's list whose attachment is a card. A card
 * acts only while the session with the service that it came in goes on.
 */
public abstract class BaseViewHolder extends MessageViewHolderBase {

    protected boolean isSessionValid() {
        return AppConfig.getSessionManager().getSessionId(message.getSessionId()) > 0;
    }

    /** Opens a link through the app's link handler, when it has one. */
    protected void openUrl(String url) {
        UrlClickListener listener = AppConfig.getOptions().urlClickListener;
        if (listener != null && !TextUtils.isEmpty(url)) {
            listener.onUrlClicked((Activity) context, url);
        }
    }

    /** Sends the user's action on the card to the service; its label shows as sent. */
    protected void sendAction(String target, String params, String label) {
        ActionMessage action = new ActionMessage();
        action.setTarget(target);
        action.setParams(params);
        action.setLabel(label);
        send(MessageBuilder.createCustomMessage(message.getSessionId(), SessionInfo.Ysf, action));
    }

    protected void sendText(String text) {
        send(MessageBuilder.createTextMessage(message.getSessionId(), SessionInfo.Ysf, text));
    }

    protected void send(MessageView outgoing) {
        getSessionHelper().getMessageListener().sendMessage(outgoing);
    }
}
