/*
 * Handles a click on a robot answer's useless rating. While the holder reports the answer as still
 * evaluable, it selects evaluation 3 on the holder; otherwise it shows the rating-disabled toast.
 */
package session.evaluation.holder;

import android.view.View;

import app.core.chat.protocol.robot.RobotAnswer;
import app.resources.drawable.StringResourceIds;
import app.sdk.base.util.ToastUtils;

/**
 * Rates the answer useless, while it can still be rated.
 */
final class UselessClickListener implements View.OnClickListener {

    final RobotEvaluationViewHolder owner;

    final RobotAnswer evaluation;

    UselessClickListener(RobotEvaluationViewHolder owner, RobotAnswer evaluation) {
        this.owner = owner;
        this.evaluation = evaluation;
    }

    @Override
    public final void onClick(View view) {
        // The check runs on every click, not once at binding.
        if (owner.isEvaluable(evaluation)) {
            owner.selectEvaluation(3);
        } else {
            ToastUtils.show(StringResourceIds.ysf_robot_evaluate_disable);
        }
    }
}
