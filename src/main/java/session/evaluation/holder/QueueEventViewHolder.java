package session.evaluation.holder;

import app.sdk.base.util.DensityUtils;
import app.resources.drawable.StringResourceIds;
import app.resources.drawable.UiColors;
import app.media.UrlBuilder;
import app.sdk.chat.message.notice.QueueItem;

/**
 * Queue bubble. The cancel button is enabled and clickable while queueing, and disabled once the
 * user left the queue.
 */
public class QueueEventViewHolder extends EventViewHolder {

    @Override
    protected void refreshView() {
        super.refreshView();

        QueueItem queueItem = (QueueItem) message.getAttachment();
        UrlBuilder.renderRichText(titleView, queueItem.getText(), DensityUtils.dp(202.0F), message.getSessionId());
        // This text is replaced in both branches below.
        actionButton.setText(queueItem.getText());
        if (!queueItem.isQueueing()) {
            actionButton.setEnabled(false);
            actionButton.setTextColor(context.getResources().getColor(UiColors.ysf_grey_999999));
            actionButton.setText(context.getString(StringResourceIds.ysf_cancel_in_queue));
        } else {
            actionButton.setEnabled(true);
            actionButton.setTextColor(context.getResources().getColor(UiColors.ysf_grey_666666));
            actionButton.setText(context.getString(StringResourceIds.ysf_cancel_in_queue));
            // The click listener is attached only in the queueing branch.
            actionButton.setOnClickListener(new CancelQueueClickListener(this, queueItem));
        }
    }

}
