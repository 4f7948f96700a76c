package session.evaluation.holder;

import android.view.View;

import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.sdk.chat.message.notice.QueueItem;

final class CancelQueueClickListener implements View.OnClickListener {

    final QueueEventViewHolder owner;

    final QueueItem queueItem;

    CancelQueueClickListener(QueueEventViewHolder owner, QueueItem queueItem) {
        this.owner = owner;
        this.queueItem = queueItem;
    }

    @Override
    public final void onClick(View v) {

        // Acts only while the chat screen runs a session. It clears the queue item, leaves the
        // queue and refreshes the bubble.
        if (owner.getSessionHelper().getDialog() != null) {
            queueItem.clearQueue();
            owner.getSessionHelper().getDialog().dismiss();
            ServiceRegistry.getService(MessageService.class).updateMessageStatus(owner.message, true);
        }
    }

}
