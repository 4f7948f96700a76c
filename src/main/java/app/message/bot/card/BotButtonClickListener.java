/*
 * Handles a tap on an action-list button. A "url" button opens its target at once, while any other
 * type first needs a valid session; without one, it only shows a toast.
 */
package app.message.bot.card;

import android.text.TextUtils;
import android.view.View;

import app.R;
import app.chat.card.model.ActionList;
import app.sdk.base.util.ToastUtils;

final class BotButtonClickListener implements View.OnClickListener {

    final ActionListHolder parent;
    final ActionList.ActionListItem button;

    BotButtonClickListener(ActionListHolder parent, ActionList.ActionListItem button) {
        this.parent = parent;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        // Link buttons skip the session check, so they still open when isSessionValid would fail.
        if (TextUtils.equals("url", button.getType())) {
            parent.openUrl(button.getTarget());
        } else if (!parent.isSessionValid()) {
            ToastUtils.show(R.string.ysf_robot_msg_invalid);
        } else {
            // The target is also passed for non-URL buttons, together with the button's params
            // and label.
            parent.sendAction(button.getTarget(), button.getParams(), button.getPName());
        }
    }
}
