/*
 * Keeps the evaluation holder's word counter in step with its text, showing the length over 200,
 * such as 12/200. It calls saveField(2) after every change.
 */
package session.evaluation.holder;

import android.text.Editable;
import android.text.TextWatcher;

final class EvaluationTextWatcher implements TextWatcher {

    final EvaluationViewHolder owner;

    EvaluationTextWatcher(EvaluationViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        owner.wordCountView.setText(s.length() + "/200");
        owner.saveField(2);
    }
}
