/*
 * Toggles one checkbox tag: it flips the text view's selected state and adds or removes the tag's
 * position in the model's selected indexes. Submit stays enabled only while some index remains.
 */
package app.message.bot.card;

import android.view.View;
import android.widget.TextView;

import app.R;

import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;

final class TagClickListener implements TagFlowLayout.OnTagClickListener {
    final RadioButtonHolder holder;

    TagClickListener(RadioButtonHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTagClick(View view, int position) {
        TextView tv = (TextView) view.findViewById(R.id.ysf_tag_text);
        if (!tv.isSelected()) {
            tv.setSelected(true);
            // The position is the option's index, matching TagListAdapter's order.
            holder.model.getSelectedIndexes().add(position);
        } else {
            tv.setSelected(false);
            holder.model.getSelectedIndexes().remove(position);
        }
        holder.setSubmitEnabled(!holder.model.getSelectedIndexes().isEmpty());
        return true;
    }
}
