package session.evaluation.holder;

import android.view.View;

import app.chat.robot.EvaluateResult;
import app.session.SessionBus;
import app.session.message.SessionUpdateEvent;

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
            evaluation.retry();
            SessionBus.get(SessionUpdateEvent.class).refresh(owner.message, true);
        }
    }
}
