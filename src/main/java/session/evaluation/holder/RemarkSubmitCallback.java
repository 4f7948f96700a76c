package session.evaluation.holder;

import app.im.sdk.RequestCallback;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;

/**
 * The server's answer to a remark: once it took the remark the answer keeps it; otherwise the row
 * shows the remark as it was.
 */
final class RemarkSubmitCallback extends RequestCallback<String> {

    final EvaluationSubmitListener listener;

    final String input;

    RemarkSubmitCallback(EvaluationSubmitListener listener, String input) {
        this.listener = listener;
        this.input = input;
    }

    @Override
    public void onResult(int code, String result, Throwable exception) {
        if (code == 200) {
            listener.evaluation.setEvaluationContent(input);
        }
        ServiceRegistry.getService(MessageService.class).updateMessage(listener.owner.message, true);
    }
}
