/*
 * Turns the robot evaluation dialog's two outcomes into an EvaluateRequest for the bound message's
 * session. It does so only while the owner's isEvaluable accepts the answer; otherwise it shows a
 * disabled toast. A plain submit sends empty content with no callback. A text submit first shows
 * the text on the bubble, then registers RemarkSubmitCallback for the reply.
 */
package session.evaluation.holder;

import app.chat.request.EvaluateRequest;
import app.chat.service.core.RequestManager;
import app.core.chat.protocol.robot.RobotAnswer;
import app.resources.drawable.StringResourceIds;
import app.sdk.base.util.ToastUtils;
import com.qiyukf.unicorn.widget.dialog.RobotEvaluationDialog;

final class EvaluationSubmitListener implements RobotEvaluationDialog.Callback {

    final RobotEvaluationViewHolder owner;

    final RobotAnswer evaluation;

    EvaluationSubmitListener(RobotEvaluationViewHolder owner, RobotAnswer evaluation) {
        this.owner = owner;
        this.evaluation = evaluation;
    }

    @Override
    public final void onEvaluateSubmit() {
        if (owner.isEvaluable(evaluation)) {
            EvaluateRequest request = new EvaluateRequest();
            request.setName(owner.message.getName());
            request.setContent("");
            RequestManager.send(request, owner.message.getSessionId(), false);
        } else {
            ToastUtils.show(StringResourceIds.ysf_robot_evaluate_disable);
        }
    }

    @Override
    public final void onSubmitText(final String input) {
        if (owner.isEvaluable(evaluation)) {
            owner.contentText.setText(input);
            // The guide appears as a hint only when the input left the field empty, so an empty
            // remark still prompts the user.
            owner.contentText.setHint(owner.contentText.length() == 0 ? evaluation.getEvaluationGuide(owner.context) : null);
            final EvaluateRequest request = new EvaluateRequest();
            request.setName(owner.message.getName());
            request.setContent(input);
            RequestManager.send(request, owner.message.getSessionId(), false).setCallback(new RemarkSubmitCallback(this, input));
        } else {
            ToastUtils.show(StringResourceIds.ysf_robot_evaluate_disable);
        }
    }
}
