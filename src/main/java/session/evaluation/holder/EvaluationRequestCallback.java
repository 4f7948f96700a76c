/*
 * Drives the evaluation bubble's buttons during a submit request. A status change brings back the
 * cancel button and an enabled submit button; a 200 result hides cancel and turns submit into a
 * disabled completed label.
 */
package session.evaluation.holder;

import android.view.View;

import app.resources.drawable.StringResourceIds;
import app.im.sdk.RequestCallback;

final class EvaluationRequestCallback extends RequestCallback {

    final EvaluationViewHolder owner;

    EvaluationRequestCallback(EvaluationViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onStatusChanged(int status) {
        super.onStatusChanged(status);
        owner.cancelButton.setVisibility(View.VISIBLE);
        owner.submitButton.setEnabled(true);
        owner.submitButton.setText(StringResourceIds.ysf_evaluation_bubble_btn_submit);
    }

    @Override
    public final void onResult(int code, Object result, Throwable exception) {
        // Any other result code leaves the buttons as onStatusChanged last set them.
        if (code == 200) {
            owner.cancelButton.setVisibility(View.GONE);
            owner.submitButton.setEnabled(false);
            owner.submitButton.setText(StringResourceIds.ysf_evaluation_complete);
        }
    }
}
