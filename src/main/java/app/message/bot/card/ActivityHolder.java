/*
 * Shows an activity card: an optional picture, the content text and the label of its action.
 */
package app.message.bot.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;
import app.chat.card.model.ActivePage;
import app.chat.uikit.core.ImageLoader;
import app.sdk.base.util.DensityUtils;

public class ActivityHolder extends BaseViewHolder {

    private ImageView iconView;
    private TextView labelView;
    private TextView actionView;

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_item_activity;
    }

    @Override
    protected void initView() {
        iconView = (ImageView) findView(R.id.ysf_iv_activity_img);
        labelView = (TextView) findView(R.id.ysf_tv_activity_label);
        actionView = (TextView) findView(R.id.ysf_btn_activity_action);
    }

    @Override
    protected final void refreshView() {
        ActivePage data = (ActivePage) message.getAttachment();
        // The image view is shown only for a non-empty image address; otherwise GONE removes it
        // from the layout, so it takes no space.
        if (!TextUtils.isEmpty(data.getImg())) {
            iconView.setVisibility(View.VISIBLE);

            // The bubble's maximum width and a fixed 92dp height are passed to the loader as the
            // requested size.
            int width = (int) context.getResources().getDimension(R.dimen.ysf_bubble_max_width);
            int height = DensityUtils.dp(92.0F);
            ImageLoader.load(data.getImg(), iconView, width, height);
        } else {
            iconView.setVisibility(View.GONE);
        }

        labelView.setText(data.getContent());
        // A card without an action gets null text, which leaves the action label empty.
        actionView.setText(data.getAction() == null ? null : data.getAction().getLabel());
    }
}
