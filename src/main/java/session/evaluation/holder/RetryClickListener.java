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
        // Acts only while the session helper has a dialog open. It dismisses that dialog, calls
        // retry, and refreshes the message so the button reflects isRetrying.
        if (owner.getSessionHelper().getDialog() != null) {
            owner.getSessionHelper().getDialog().dismiss();
            evaluation.markClickedRerequest();
            ServiceRegistry.getService(MessageService.class).updateMessage(owner.message, true);
        }
    }
}
