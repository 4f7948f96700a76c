package app.message.bot.card;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.api.UrlClickListener;
import app.resources.drawable.AppConfig;
import app.sdk.base.util.DensityUtils;
import app.sdk.chat.R;
import app.sdk.chat.util.WindowUtils;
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

    /** The robot that sent the card: the id of its session with the user. */
    protected long getRobotId() {
        return getUid();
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

    /** Whether the card's options show as quick entries. */
    protected boolean isReadOnly() {
        return false;
    }

    /** Whether the card's form waits for the user's submit. */
    protected boolean isPending() {
        return false;
    }

    /** Shows the card's whole content in a popup, for the cards that have one. */
    protected void showPopup() {
    }

    /**
     * Opens a popup of this layout over the lower 80% of the screen, the window behind it dimmed to
     * 0.3 alpha until it is dismissed.
     */
    protected PopupWindow openPopup(int layoutId, PopupWindow.OnDismissListener listener) {
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(-1);
        popupWindow.setHeight((int) (0.8d * (DensityUtils.getScreenHeight())));
        popupWindow.setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(listener);
        popupWindow.setAnimationStyle(R.style.ysf_dialog_window_animation_style);
        // This cast requires the holder's context to be an Activity.
        View decor = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        popupWindow.showAtLocation(decor, 81, 0, 0);
        WindowUtils.setBackgroundAlpha(((Activity) context).getWindow(), 0.3F);
        return popupWindow;
    }

    /** A list inside a row of the chat's list measures one row; this gives it all its rows' height. */
    protected static void fitHeight(ListView list) {
        ListAdapter adapter = list.getAdapter();
        int height = list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight();
        }
        list.getLayoutParams().height = height;
    }
}
