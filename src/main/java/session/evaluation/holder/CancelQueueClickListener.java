package session.evaluation.holder;

import android.view.View;

import app.sdk.chat.message.notice.QueueItem;
import app.sdk.core.event.EventDispatcher;
import app.sdk.core.event.type.SessionRefreshEvent;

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
            EventDispatcher.get(SessionRefreshEvent.class).post(owner.message, true);
        }
    }

}
