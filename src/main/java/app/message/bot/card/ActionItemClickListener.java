/*
 * Handles a tap on one quick-entry option of a single-choice card. It first checks that the card's
 * robot still serves the session. If so, it sends the option's label as a text message through the
 * holder; if not, it shows a toast and sends nothing.
 */
package app.message.bot.card;

import android.view.View;

import app.resources.drawable.AppConfig;
import app.R;
import app.chat.card.model.RadioButton;
import app.chat.entity.SessionInfo;
import app.chat.message.MessageStatus;
import app.sdk.base.util.ToastUtils;

import lib.im.core.msg.builder.MessageBuilder;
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
        SessionInfo info = AppConfig.getSessionManager().getSessionInfo(holder.message.getSessionId());
        // Because && binds tighter than ||, this is valid when the session manager's robot id
        // matches, or when session info exists, is enabled and names the same robot.
        boolean valid = AppConfig.getSessionManager().getRobotId(holder.message.getSessionId()) == holder.getRobotId() || info != null && info.enabled && info.robotId == holder.getRobotId();
        if (!valid) {
            ToastUtils.show(R.string.ysf_robot_msg_invalid);
            return;
        }

        MessageView message = MessageBuilder.createTextMessage(holder.message.getSessionId(), app.session.info.SessionInfo.Ysf, item.getLabel());
        message.setStatus(MessageStatus.success);
        holder.send(message);
    }
}
