/*
 * Once initialization completes, hands the fragment's session source to the session manager, then
 * runs the fragment's start-up steps in a fixed order: listening, restoring state, attaching the
 * load callback, and the service-ready step.
 */
package app.chat.session;

import app.resources.drawable.AppConfig;

final class SessionInitListener implements AppConfig.InitCallback {
    final SessionFragment outer;

    SessionInitListener(SessionFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void onInit() {
        AppConfig.getSessionManager().setSource(this.outer.sessionSource);
        SessionFragment.startListening(this.outer);
        SessionFragment.restoreState(this.outer);
        SessionFragment.attachLoadCallback(this.outer);
        SessionFragment.onServiceReady(this.outer);
    }
}
