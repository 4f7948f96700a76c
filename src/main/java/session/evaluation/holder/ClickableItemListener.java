/*
 * Forwards a click on one rendered list row to its holder's onItemClick, together with the item
 * that row was bound to.
 */
package session.evaluation.holder;

import android.view.View;

final class ClickableItemListener implements View.OnClickListener {

    final ClickableListViewHolder owner;

    final Object item;

    ClickableItemListener(ClickableListViewHolder owner, Object item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        owner.onItemClick(item);
    }
}
