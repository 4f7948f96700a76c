package session.evaluation.holder;

import app.sdk.base.util.DensityUtils;
import app.resources.drawable.StringResourceIds;
import app.resources.drawable.UiColors;
import app.media.UrlBuilder;
import app.sdk.chat.message.notice.QueueItem;

/**
 * Queue bubble. The cancel button is disabled while queueing, and it is enabled and clickable
 * otherwise.
 */
public class QueueEventViewHolder extends EventViewHolder {

    @Override
    protected void f() {
        super.f();

        QueueItem queueItem = (QueueItem) e_3.p();
        UrlBuilder.renderRichText(titleView, queueItem.getText(), DensityUtils.dp(202.0F), e_3.q());
        // This text is replaced in both branches below.
        actionButton.setText(queueItem.getText());
        if (queueItem.isQueueing()) {
            actionButton.setEnabled(false);
            actionButton.setTextColor(a.getResources().getColor(UiColors.ysf_grey_999999));
            actionButton.setText(a.getString(StringResourceIds.ysf_cancel_in_queue));
        } else {
            actionButton.setEnabled(true);
            actionButton.setTextColor(a.getResources().getColor(UiColors.ysf_grey_666666));
            actionButton.setText(a.getString(StringResourceIds.ysf_cancel_in_queue));
            // The click listener is attached only in the non-queueing branch.
            actionButton.setOnClickListener(new CancelQueueClickListener(this, queueItem));
        }
    }

}
