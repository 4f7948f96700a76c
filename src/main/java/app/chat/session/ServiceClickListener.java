/*
 * Handles a dialog choice: 0 tells the session listener, if one is set, to leave; 1 quits the
 * queue with notify set, but only while the fragment is queuing; other choices do nothing.
 */
package app.chat.session;

final class ServiceClickListener implements com.qiyukf.unicorn.widget.dialog.DialogUtils.OnClickListener {
    final SessionFragment outer;

    ServiceClickListener(SessionFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(int which) {
        if (which == 0) {
            if (this.outer.sessionListener != null) {
                this.outer.sessionListener.onLeave();
            }
        } else if (which == 1 && this.outer.isQueuing()) {
            SessionFragment.quitQueue(this.outer, true);
        }
    }
}
