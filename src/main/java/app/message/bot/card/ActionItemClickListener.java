package app.message.bot.card;

import android.view.View;

import app.resources.drawable.AppConfig;
import app.R;
import app.chat.card.model.RadioButton;
import app.chat.message.MessageStatus;
import app.session.ConversationInfo;
import app.util.ToastUtils;

import sdk.service.message.MessageFactory;
import app.session.model.MessageView;

final class ActionItemClickListener implements View.OnClickListener {

    final RadioButtonHolder holder;
    final RadioButton.RadioOption item;

    ActionItemClickListener(RadioButtonHolder holder, RadioButton.RadioOption item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ConversationInfo info = AppConfig.getSessionStore().getInfo(holder.session.getSessionId());
        // && binds tighter than ||. The card is valid if the session's current robot matches, or
        // if the stored info is non-null and valid and its robot matches.
        boolean valid = AppConfig.getSessionStore().getRobotId(holder.session.getSessionId()) == holder.getRobotId() || info != null && info.valid && info.robotId == holder.getRobotId();
        if (!valid) {
            ToastUtils.show(R.string.ysf_robot_msg_invalid);
            return;
        }

        // The option's label is sent as the user's plain reply.
        MessageView message = MessageFactory.create(holder.session.getSessionId(), holder.session.getAccountId(), item.getLabel());
        message.setFlags(MessageStatus.success);
        holder.getChatController().getChannel().send(message);
    }
}
