/*
 * A click handler that only asks its owning view holder to show the remark dialog.
 */
package session.evaluation.holder;

import android.view.View;

import app.core.chat.protocol.robot.RobotAnswer;

/**
 * Opens the remark dialog of an answer rated useless.
 */
final class RemarkClickListener implements View.OnClickListener {

    final RobotEvaluationViewHolder owner;

    final RobotAnswer evaluation;

    RemarkClickListener(RobotEvaluationViewHolder owner, RobotAnswer evaluation) {
        this.owner = owner;
        this.evaluation = evaluation;
    }

    @Override
    public final void onClick(View view) {
        owner.showRemarkDialog();
    }
}
