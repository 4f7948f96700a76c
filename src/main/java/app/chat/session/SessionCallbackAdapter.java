package app.chat.session;

import app.uikit.session.module.MessageListPanel;

/**
 * Relays the start and end of message-list loading into the fragment, with fixed arguments.
 */
final class SessionCallbackAdapter implements MessageListPanel.LoadListener {
    final SessionFragment outer;

    SessionCallbackAdapter(SessionFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void onLoadStart() {
        SessionFragment.access$3400(this.outer, false);
    }

    @Override
    public final void onLoadEnd() {
        SessionFragment.access$3500(this.outer, 6, false);
    }
}
