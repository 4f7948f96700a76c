package session.evaluation.holder;

import android.view.View;

import app.core.chat.protocol.robot.EvaluateResult;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;

final class RetryClickListener implements View.OnClickListener {

    final RobotRetryViewHolder owner;

    final EvaluateResult evaluation;

    RetryClickListener(RobotRetryViewHolder owner, EvaluateResult evaluation) {
        this.owner = owner;
        this.evaluation = evaluation;
    }

    @Override
    public final void onClick(View view) {
        // Acts only while the chat screen runs a session. It asks for staff again, marks the
        // bubble as clicked, and refreshes the message so the button greys out.
        if (owner.getSessionHelper().getDialog() != null) {
            owner.getSessionHelper().getDialog().dismiss();
            evaluation.markClickedRerequest();
            ServiceRegistry.getService(MessageService.class).updateMessage(owner.message, true);
        }
    }
}
