package session.evaluation.holder;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.drawable.AppConfig;
import app.resources.drawable.DrawableIds;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import app.sdk.chat.api.ChatBubbleStyle;

import com.qiyukf.nim.uikit.session.viewholder.j;

/**
 * Base for event bubbles that have a title, one action button and a divider. Subclasses call
 * super.f() and then fill in the text and the button.
 */
public abstract class EventViewHolder extends j {

    protected TextView titleView;

    protected Button actionButton;

    protected LinearLayout btnParent;

    protected LinearLayout dividerView;

    @Override
    protected int p() {
        return super.p();
    }

    @Override
    protected int u() {
        return super.u();
    }

    @Override
    protected int h() {
        return LayoutIds.ysf_msg_holder_event_base;
    }

    @Override
    protected void k() {
        titleView = (TextView) c(ViewIds.ysf_tv_msg_event_base_title);
        actionButton = (Button) c(ViewIds.ysf_btn_msg_event_base);
        btnParent = (LinearLayout) c(ViewIds.ysf_ll_msg_event_base_btn_parent);
        dividerView = (LinearLayout) c(ViewIds.ysf_divider_evaluation_event_line);
        titleView.setOnTouchListener(com.qiyukf.nim.uikit.session.helper.a_2.a());
    }

    /**
     * Chooses the bubble background. A custom left or right id from the bubble style applies only
     * when positive; otherwise the built-in selector is used.
     */
    @Override
    protected void f() {
        FrameLayout frameLayout = j_3;
        int backgroundResId;
        if (m()) {
            ChatBubbleStyle uiStyle = AppConfig.getUiConfig().bubbleStyle;
            if (uiStyle != null && uiStyle.leftBackgroundId > 0) {
                backgroundResId = uiStyle.leftBackgroundId;
            } else {
                backgroundResId = DrawableIds.ysf_msg_back_left_selector;
            }
        } else {
            ChatBubbleStyle uiStyle = AppConfig.getUiConfig().bubbleStyle;
            if (uiStyle != null && uiStyle.rightBackgroundId > 0) {
                backgroundResId = uiStyle.rightBackgroundId;
            } else {
                backgroundResId = DrawableIds.ysf_msg_blue_back_rigth_selector;
            }
        }
        frameLayout.setBackgroundResource(backgroundResId);
    }

}
