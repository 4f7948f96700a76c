package app.ui.evaluation;

import android.app.Dialog;
import android.content.Context;

/**
 * The evaluation dialog of a session. Placeholder of the chat core: the evaluation brings its
 * form; until then it is an empty dialog.
 */
final class EvaluationDialog extends Dialog {
    final String sessionId;
    private SubmitListener submitListener;
    private boolean submitEnabled = true;
    private boolean submitting;

    EvaluationDialog(Context context, String sessionId) {
        super(context);
        this.sessionId = sessionId;
    }

    void setOnSubmitListener(SubmitListener listener) {
        submitListener = listener;
    }

    void setSubmitEnabled(boolean enabled) {
        submitEnabled = enabled;
    }

    void setSubmitting(boolean submitting) {
        this.submitting = submitting;
    }
}
