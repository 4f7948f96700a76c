package app.chat.service.core;

import app.im.sdk.RequestCallback;

import java.util.List;

/**
 * Sends the user's evaluations of sessions. Placeholder of the chat core: the evaluation brings
 * its request.
 */
public class EvaluationService {
    public void submit(String account, int score, String remark, List tags, int resolved, RequestCallback<Void> callback) {
        throw new UnsupportedOperationException("evaluation is not in the chat core");
    }
}
