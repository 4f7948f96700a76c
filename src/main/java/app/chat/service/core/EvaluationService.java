package app.chat.service.core;

import android.content.Context;

import app.SessionPrefs;
import app.core.chat.protocol.request.SessionEvaluation;
import app.im.sdk.RequestCallback;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.resources.drawable.AppConfig;
import app.sdk.chat.message.event.EvaluationRequest;
import app.sdk.chat.message.notice.RobotEvaluation;
import app.session.model.MessageView;
import app.ui.evaluation.EvaluationMenu;

import java.util.List;

/**
 * Sends the user's evaluations of sessions; the server answers 200 once it stored one, and the
 * session then reads evaluated. It also opens the evaluation that an invitation asks for.
 */
public class EvaluationService {
    /** The evaluation of the account's last session. */
    public void submit(String account, int score, String remark, List tags, int resolved, RequestCallback<Void> callback) {
        send(account, score, tags, remark, null, resolved, callback);
    }

    /** The evaluation that the in-chat form sends: a stored one completes the form. */
    public void submit(final MessageView message, int score, String remark, List<String> tags, String title, int solved,
                       final RequestCallback callback) {
        send(message.getSessionId(), score, tags, remark, title, solved, new RequestCallback<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == 200) {
                    ((RobotEvaluation) message.getAttachment()).markCompleted();
                }
                callback.onStatusChanged(code);
                callback.onResult(code, result, exception);
            }
        });
    }

    /** Opens the evaluation that an invitation asks for; once it is stored, the invitation reads evaluated. */
    public void requestEvaluation(Context context, final MessageView message) {
        EvaluationMenu.open(context, message.getSessionId(), new RequestCallback<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                ((EvaluationRequest) message.getAttachment()).markEvaluated();
                ServiceRegistry.getService(MessageService.class).updateMessage(message, true);
            }
        });
    }

    private void send(final String account, int score, List tags, String remark, String title, int resolved,
                      final RequestCallback<Void> callback) {
        SessionEvaluation evaluation = new SessionEvaluation(SessionPrefs.getSessionId(account), score, tags, remark, title, resolved);
        RequestManager.send(evaluation, account, false).setCallback(new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result, Throwable exception) {
                if (code == 200) {
                    AppConfig.getSessionManager().setEvaluationState(account, 2);
                }
                callback.onResult(code, null, exception);
            }
        });
    }
}
