package session.evaluation.holder;

import app.core.chat.protocol.robot.RobotAnswer;
import app.im.sdk.RequestCallback;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;

/**
 * The server's answer to a rating: once it took the rating the answer keeps it; otherwise the row
 * shows the answer as it was.
 */
final class EvaluationResultCallback extends RequestCallback<String> {

    final RobotEvaluationViewHolder owner;

    final RobotAnswer evaluation;

    final int status;

    EvaluationResultCallback(RobotEvaluationViewHolder owner, RobotAnswer evaluation, int status) {
        this.owner = owner;
        this.evaluation = evaluation;
        this.status = status;
    }

    @Override
    public void onResult(int code, String result, Throwable exception) {
        if (code == 200) {
            evaluation.setEvaluation(status);
        }
        ServiceRegistry.getService(MessageService.class).updateMessage(owner.message, true);
    }
}
