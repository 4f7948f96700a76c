/*
 * Creates the tag views for a checkbox card's options. Each view takes its selected state from the
 * model's selected indexes, so views rebuilt by the flow layout show the choices made so far, and
 * TagClickListener toggles both later. With the theme manager enabled, text and outline colors
 * follow the theme color; otherwise the layout's own styling is kept.
 */
package app.message.bot.card;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.R;
import app.sdk.base.util.DensityUtils;
import app.chat.card.model.RadioButton;
import app.theme.SelectorFactory;
import app.theme.ThemeManager;

import java.util.List;

/**
 * Builds one tag view per radio option. Its position is used as the option's key in the model's
 * selected set, so the list passed in must be in the same order as the model's options.
 */
final class TagListAdapter extends com.qiyukf.unicorn.widget.flowlayout.TagAdapter {

    final RadioButtonHolder holder;

    TagListAdapter(RadioButtonHolder holder, List list) {
        super(list);
        this.holder = holder;
    }

    @Override
    public final View getView(com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout parent, int position, Object item) {
        final RadioButton.RadioOption opt = (RadioButton.RadioOption) item;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_item_tag, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.ysf_tag_text);
        tv.setText(opt.getLabel());
        tv.setSelected(holder.model.getSelectedIndexes().contains(position));
        if (ThemeManager.getInstance().isEnabled()) {
            // The text color is a color state list built by SelectorFactory from the theme color
            // and a grey resource.
            tv.setTextColor(SelectorFactory.createColorStateList(ThemeManager.getInstance().getConfig().getColor(), holder.context.getResources().getColor(R.color.ysf_grey_999999)));
            String color = ThemeManager.getInstance().getConfig().getColor();
            StateListDrawable drawable;
            // An empty theme color leaves the background null, which clears the layout's own
            // background.
            if (TextUtils.isEmpty(color)) {
                drawable = null;
            } else {
                // Selected: white fill with a themed outline; otherwise a grey outline
                drawable = new StateListDrawable();
                GradientDrawable selected = new GradientDrawable();
                selected.setColor(Color.parseColor("#ffffff"));
                selected.setShape(GradientDrawable.RECTANGLE);
                selected.setCornerRadius(DensityUtils.dp(30.0F));
                selected.setStroke(DensityUtils.dp(0.5F), Color.parseColor(color));
                GradientDrawable normal = new GradientDrawable();
                normal.setColor(Color.parseColor("#ffffff"));
                normal.setShape(GradientDrawable.RECTANGLE);
                normal.setCornerRadius(DensityUtils.dp(30.0F));
                normal.setStroke(DensityUtils.dp(0.5F), Color.parseColor("#999999"));
                // The selected entry is added first because a StateListDrawable uses the first
                // entry that matches, and the empty state set matches every view.
                drawable.addState(new int[]{android.R.attr.state_selected}, selected);
                drawable.addState(new int[0], normal);
            }
            tv.setBackgroundDrawable(drawable);
        }
        return view;
    }
}
