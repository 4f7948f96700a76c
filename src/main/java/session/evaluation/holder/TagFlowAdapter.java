/*
 * Supplies one inflated tag view per label for a flow layout belonging to the evaluation holder. A
 * tag is marked selected when the owner's selected-tag set at the current index holds its
 * position. With the theme on, the text color and outline background are rebuilt from the theme
 * color.
 */
package session.evaluation.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.resources.drawable.LayoutIds;
import app.resources.drawable.UiColors;
import app.resources.drawable.ViewIds;
import app.theme.SelectorFactory;
import app.theme.ThemeManager;
import com.qiyukf.unicorn.widget.flowlayout.TagAdapter;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;

import java.util.List;

final class TagFlowAdapter extends TagAdapter {

    final EvaluationViewHolder owner;

    TagFlowAdapter(EvaluationViewHolder owner, List list) {
        super(list);
        this.owner = owner;
    }

    @Override
    public final View getView(TagFlowLayout parent, int position, Object data) {
        String label = (String) data;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ysf_evaluation_tag_item, parent, false);
        TextView textView = (TextView) itemView.findViewById(ViewIds.ysf_tag_text);
        textView.setText(label);
        // selectedTags is read at selectedIndex, so each index keeps its own chosen positions.
        // Example: if that set holds 0 and 2, the first and third tags render selected.
        textView.setSelected(owner.selectedTags[owner.selectedIndex].contains(position));
        if (ThemeManager.getInstance().isEnabled()) {
            textView.setTextColor(SelectorFactory.createColorStateList(ThemeManager.getInstance().getConfig().getColor(), owner.context.getResources().getColor(UiColors.ysf_grey_999999)));
            textView.setBackgroundDrawable(SelectorFactory.createOutlineSelector(ThemeManager.getInstance().getConfig().getColor()));
        }
        return itemView;
    }
}
