/*
 * Submits a checkbox card once the session is valid. It joins the selected labels, marks the card
 * done in memory and in the stored message, and sends the joined text as a text message through
 * the holder.
 */
package app.message.bot.card;

import android.view.View;

import app.R;
import app.chat.card.model.RadioButton;
import app.chat.message.MessageStatus;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.sdk.base.util.ToastUtils;
import app.sdk.model.json.base.JsonEntity;
import app.session.info.SessionInfo;

import lib.im.core.msg.builder.MessageBuilder;
import app.session.model.MessageView;

final class SubmitClickListener implements View.OnClickListener {

    final RadioButtonHolder holder;

    SubmitClickListener(RadioButtonHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (!holder.isSessionValid()) {
            ToastUtils.show(R.string.ysf_robot_msg_invalid);
            return;
        }

        // Join the labels of the selected options with commas
        StringBuilder sb = new StringBuilder();
        // Labels follow the selection set's iteration order, and each index points into the
        // model's option list. For example, indexes 0 and 2 over options A, B, C give "A,C,".
        for (Integer idx : holder.model.getSelectedIndexes()) {
            sb.append(holder.model.getList().get(idx.intValue()).getLabel()).append(",");
        }

        RadioButton message = (RadioButton) holder.message.getAttachment();
        message.markCheckBoxDone();
        // Both objects are marked, and the extra plus updateMessage persist the done state.
        holder.model.markCheckBoxDone();
        ((JsonEntity) holder.model.getMessage()).putExtra("CHECK_BOX_IS_DONE", true);
        ServiceRegistry.getService(MessageService.class).updateMessage(holder.message, true);

        // Dropping the last character removes the trailing comma; this needs at least one
        // selection, and the submit button is enabled only when one exists.
        MessageView reply = MessageBuilder.createTextMessage(holder.message.getSessionId(), SessionInfo.Ysf, sb.substring(0, sb.length() - 1));
        reply.setStatus(MessageStatus.success);
        holder.send(reply);
    }
}
