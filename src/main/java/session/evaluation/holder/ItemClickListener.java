/*
 * Handles a tap on one evaluation option by its position, ignoring it once the evaluation is
 * completed.
 */
package session.evaluation.holder;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    final EvaluationViewHolder owner;

    final int position;

    ItemClickListener(EvaluationViewHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (owner.evaluation.isCompleted()) {
            return;
        }
        owner.selectOption(position);
    }
}
