package session.evaluation.holder;

import app.ui.evaluation.EvaluationTextInput;

final class EvaluationTextCallback implements EvaluationTextInput.Listener {

    final EvaluationViewHolder owner;

    EvaluationTextCallback(EvaluationViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onSetText(String text) {
        // Copies text from the separate input into the remark field.
        owner.remarkEdit.setText(text);
    }
}
