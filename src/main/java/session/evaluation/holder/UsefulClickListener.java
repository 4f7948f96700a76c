/*
 * On a click, passes 2 to the owner's selectEvaluation when the owner reports the answer as still
 * rateable; otherwise it shows a toast.
 */
package session.evaluation.holder;

import android.view.View;

import app.core.chat.protocol.robot.RobotAnswer;
import app.resources.drawable.StringResourceIds;
import app.sdk.base.util.ToastUtils;

/**
 * Rates the answer useful, while it can still be rated.
 */
final class UsefulClickListener implements View.OnClickListener {

    final RobotEvaluationViewHolder owner;

    final RobotAnswer evaluation;

    UsefulClickListener(RobotEvaluationViewHolder owner, RobotAnswer evaluation) {
        this.owner = owner;
        this.evaluation = evaluation;
    }

    @Override
    public final void onClick(View view) {
        // Whether the answer can be rated is asked of the owner at each click, not fixed when the
        // listener is made.
        if (owner.isEvaluable(evaluation)) {
            owner.selectEvaluation(2);
        } else {
            ToastUtils.show(StringResourceIds.ysf_robot_evaluate_disable);
        }
    }
}
