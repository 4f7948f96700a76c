/*
 * Shows a robot event message with a rich title taken from the result's display text, capped at
 * 202 dp wide, and a retry button. The button stays enabled in the 666666 grey until
 * isClickedRerequest holds, then turns disabled in the 999999 grey. RetryClickListener sets that
 * mark when it acts.
 */
package session.evaluation.holder;

import app.core.chat.protocol.robot.EvaluateResult;
import app.media.UrlBuilder;
import app.resources.drawable.StringResourceIds;
import app.resources.drawable.UiColors;
import app.sdk.base.util.DensityUtils;

public class RobotRetryViewHolder extends EventViewHolder {
    @Override
    protected void refreshView() {
        super.refreshView();
        EvaluateResult evaluation = (EvaluateResult) message.getAttachment();
        UrlBuilder.renderRichText(titleView, evaluation.getDisplayMessage(), DensityUtils.dp(202.0F), message.getSessionId());
        if (evaluation.isClickedRerequest()) {
            actionButton.setEnabled(false);
            actionButton.setTextColor(context.getResources().getColor(UiColors.ysf_grey_999999));
        } else {
            actionButton.setEnabled(true);
            actionButton.setTextColor(context.getResources().getColor(UiColors.ysf_grey_666666));
        }
        actionButton.setText(StringResourceIds.ysf_retry_connect);
        // A new listener on each bind ties the button to this message's result.
        actionButton.setOnClickListener(new RetryClickListener(this, evaluation));
    }
}
