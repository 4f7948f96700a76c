/*
 * Copies text returned from a remark dialog into the evaluation holder's remark edit field.
 */
package session.evaluation.holder;

import app.sdk.chat.ui.widget.RemarkDialog;

final class EvaluationTextCallback implements RemarkDialog.Listener {

    final EvaluationViewHolder owner;

    EvaluationTextCallback(EvaluationViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onSetText(String text) {
        owner.remarkEdit.setText(text);
    }
}
