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

        // Acts only when owner.b_5().c() is non-null. It then clears the queue item and posts a
        // session refresh.
        if (owner.b_5().c() != null) {
            queueItem.clearQueue();
            owner.b_5().c().a();
            EventDispatcher.get(SessionRefreshEvent.class).post(owner.e_3, true);
        }
    }

}
