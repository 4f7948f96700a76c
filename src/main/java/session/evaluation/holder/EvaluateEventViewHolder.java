/*
 * Renders an evaluation-request event bubble. After the base class picks the background, it shows
 * the request's display text as rich text in the title and styles the single action button for the
 * request's state. It then attaches an EvaluateClickListener carrying the creation time parsed
 * from the request id and the config. The request is kept in a field so that listener can read it
 * when tapped.
 */
package session.evaluation.holder;

import android.view.View;

import app.resources.drawable.DimenResources;
import app.resources.drawable.DrawableIds;
import app.sdk.chat.TimeUtils;
import app.resources.drawable.UiColors;
import app.media.UrlBuilder;
import app.sdk.chat.message.event.EvaluationRequest;
import app.sdk.chat.message.setting.EvaluationConfig;
import app.sdk.chat.style.ThemeConfig;
import app.theme.SelectorFactory;
import app.theme.ThemeManager;

public class EvaluateEventViewHolder extends EventViewHolder {

    /**
     * Assigned on every refresh from the message attachment and read by EvaluateClickListener when
     * it builds a custom evaluation entry.
     */
    EvaluationRequest request;

    @Override
    protected void refreshView() {
        super.refreshView();

        request = (EvaluationRequest) message.getAttachment();
        EvaluationConfig config = request.getConfig();

        // The rich-image max-width dimension is passed as the height cap for inline images in the
        // title.
        int imgMaxHeight = (int) context.getResources().getDimension(DimenResources.ysf_bubble_content_rich_image_max_width);
        UrlBuilder.renderRichText(titleView, request.getDisplayText(context).toString(), imgMaxHeight, message.getSessionId());

        // Both start visible on every refresh, so a reused holder does not keep the hidden state
        // from a previous message.
        actionButton.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        // A modifiable request gets the grey modify button, but the button and divider stay
        // visible only while the request is locked.
        if (request.isModifiable()) {
            if (!request.isLocked()) {
                actionButton.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            }
            actionButton.setText("修改评价");
            actionButton.setTextColor(context.getResources().getColor(UiColors.ysf_grey_666666));
            actionButton.setBackgroundResource(DrawableIds.ysf_holder_event_btn_bg);
        } else if (request.getEvaluateCount() > 0) {
            actionButton.setText("再次评价");
            actionButton.setTextColor(context.getResources().getColor(UiColors.ysf_grey_666666));
            actionButton.setBackgroundResource(DrawableIds.ysf_holder_event_btn_bg);
        } else {
            // First evaluation: a filled button in the theme's primary color when a theme is
            // enabled, otherwise the default first-evaluation background.
            if (ThemeManager.getInstance().isEnabled()) {
                ThemeConfig themeConfig = ThemeManager.getInstance().getConfig();

                actionButton.setBackgroundDrawable(SelectorFactory
                        .createFilledSelector(themeConfig
                                .getPrimaryColor()));
            } else {
                actionButton.setBackgroundResource(DrawableIds.ysf_evaluator_btn_first_bg);
            }
            actionButton.setTextColor(context.getResources().getColor(UiColors.ysf_white));
            actionButton.setText("立即评价");
        }

        // The evaluated state overrides the label and color chosen above and disables the button;
        // the else branch re-enables it for reused holders.
        if (request.isEvaluated()) {
            actionButton.setEnabled(false);
            actionButton.setTextColor(context.getResources().getColor(UiColors.ysf_grey_999999));
            actionButton.setText("已评价");
        } else {
            actionButton.setEnabled(true);
        }

        // The request id is parsed as a time string; EvaluateClickListener treats a result of 0 as
        // having no time limit.
        long createTime = TimeUtils.parseTime(String.valueOf(request.getId()));

        actionButton.setOnClickListener(new EvaluateClickListener(this, createTime, config));

    }
}
