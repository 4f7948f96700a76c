/*
 * Toggles a tag in the evaluation bubble's tag layout. Each tap flips the tag text's selected
 * state, adds or removes its position in the set for the currently selected option, and saves the
 * tag list through saveField(1). Taps on a completed evaluation are consumed without any change.
 */
package session.evaluation.holder;

import android.view.View;
import android.widget.TextView;

import app.resources.drawable.ViewIds;

import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;

final class TagSelectListener implements TagFlowLayout.OnTagClickListener {


        final EvaluationViewHolder owner;

        TagSelectListener(EvaluationViewHolder owner) {
            this.owner = owner;
        }

        @Override
        public final boolean onTagClick(View v, int position) {
            if (owner.evaluation.isCompleted()) {
                return true;
            }
            TextView tagText = v.findViewById(ViewIds.ysf_tag_text);
            if (!tagText.isSelected()) {
                tagText.setSelected(true);
                // This relies on an option being selected, because selectedIndex indexes the
                // tag-set array; position is the index into that option's tag list that saveField
                // uses to look up the string.
                owner.selectedTags[owner.selectedIndex].add(position);
            } else {
                tagText.setSelected(false);
                owner.selectedTags[owner.selectedIndex].remove(position);
            }
            owner.saveField(1);
            return true;
        }


}
