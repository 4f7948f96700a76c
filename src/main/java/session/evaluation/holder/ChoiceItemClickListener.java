/*
 * Bridges a popup dialog's item tap to the multi-choice submission for the message this listener
 * was built with.
 */
package session.evaluation.holder;

import app.chat.entity.ChoiceItem;
import app.session.model.MessageView;
import com.qiyukf.unicorn.widget.dialog.ListDialog;

import java.util.List;

final class ChoiceItemClickListener implements ListDialog.OnItemClickListener {

    final RobotMultiChoiceViewHolder owner;

    final MessageView submission;

    final List choices;

    ChoiceItemClickListener(RobotMultiChoiceViewHolder owner, MessageView submission, List choices) {
        this.owner = owner;
        this.submission = submission;
        this.choices = choices;
    }

    @Override
    public final void onItemClick(int index) {
        // The index can be used directly because the dialog's option labels are built from this
        // same list in the same order.
        RobotMultiChoiceViewHolder.submitChoice(submission, (ChoiceItem) choices.get(index));
    }
}
