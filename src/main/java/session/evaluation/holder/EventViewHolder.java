/*
 * Provides the shared layout and background logic for single-button event bubbles. initView looks
 * up the title, action button, button container and divider from one fixed layout, and routes
 * title touches through the shared LinkTouchListener. refreshView only chooses the bubble
 * background, from the configured style or a default selector for the message's side.
 */
package session.evaluation.holder;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.drawable.AppConfig;
import app.resources.drawable.DrawableIds;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import app.sdk.chat.api.StyleConfig;

import com.qiyukf.nim.uikit.session.helper.LinkTouchListener;
import com.qiyukf.nim.uikit.session.viewholder.MessageViewHolderBase;

/**
 * Base for event bubbles that have a title, one action button and a divider. Subclasses call
 * super.refreshView() and then fill in the text and the button.
 */
public abstract class EventViewHolder extends MessageViewHolderBase {

    protected TextView titleView;

    protected Button actionButton;

    protected LinearLayout btnParent;

    protected LinearLayout dividerView;

    @Override
    protected int getTopPadding() {
        return super.getTopPadding();
    }

    @Override
    protected int getBottomPadding() {
        return super.getBottomPadding();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.ysf_msg_holder_event_base;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findView(ViewIds.ysf_tv_msg_event_base_title);
        actionButton = (Button) findView(ViewIds.ysf_btn_msg_event_base);
        btnParent = (LinearLayout) findView(ViewIds.ysf_ll_msg_event_base_btn_parent);
        dividerView = (LinearLayout) findView(ViewIds.ysf_divider_evaluation_event_line);
        // The title receives rich text from subclasses, and the shared LinkTouchListener instance
        // handles touches on it.
        titleView.setOnTouchListener(LinkTouchListener.getInstance());
    }

    @Override
    protected void refreshView() {
        // A configured left or right background is used only when it is greater than 0; for
        // example, a leftBackground of 0 falls back to the default left selector.
        int backgroundResId;
        if (isLeft()) {
            StyleConfig uiStyle = AppConfig.getOptions().styleConfig;
            if (uiStyle != null && uiStyle.leftBackground > 0) {
                backgroundResId = uiStyle.leftBackground;
            } else {
                backgroundResId = DrawableIds.ysf_msg_back_left_selector;
            }
        } else {
            StyleConfig uiStyle = AppConfig.getOptions().styleConfig;
            if (uiStyle != null && uiStyle.rightBackground > 0) {
                backgroundResId = uiStyle.rightBackground;
            } else {
                backgroundResId = DrawableIds.ysf_msg_blue_back_rigth_selector;
            }
        }
        contentFrame.setBackgroundResource(backgroundResId);
    }

}
