package app.message.bot.card;

import android.view.View;

import app.R;
import app.chat.card.model.RadioButton;
import app.chat.message.MessageStatus;
import app.sdk.model.json.base.JsonEntity;
import app.util.ToastUtils;

import sdk.service.ServiceLocator;
import sdk.service.message.MessageFactory;
import sdk.service.message.MessageService;
import app.session.model.MessageView;

final class SubmitClickListener implements View.OnClickListener {

    final RadioButtonHolder holder;

    SubmitClickListener(RadioButtonHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A card that can no longer send only shows a toast. Nothing is marked or sent.
        if (!holder.canSend()) {
            ToastUtils.show(R.string.ysf_robot_msg_invalid);
            return;
        }

        // Join the labels of the selected options with commas
        StringBuilder sb = new StringBuilder();
        // Labels follow the iteration order of the selected collection, not the order of the
        // options.
        for (Integer idx : holder.model.getSelected()) {
            sb.append(((RadioButton.RadioOption) holder.model.getOptions().get(idx.intValue())).getLabel()).append(",");
        }

        RadioButton message = (RadioButton) holder.session.getMessage();
        message.submit();
        // The message and model are marked as submitted and saved before the reply goes out.
        holder.model.submit();
        ((JsonEntity) holder.model.getMessage()).putExtra("CHECK_BOX_IS_DONE", Boolean.valueOf(true));
        ServiceLocator.get(MessageService.class).update(holder.session, true);

        // This drops the trailing comma: "A,B," becomes "A,B". An empty selection would make
        // substring throw, which relies on submit being disabled while nothing is selected.
        MessageView reply = MessageFactory.create(holder.session.getSessionId(), holder.session.getAccountId(), sb.substring(0, sb.length() - 1));
        reply.setFlags(MessageStatus.success);
        holder.getChatController().getChannel().send(reply);
    }
}
