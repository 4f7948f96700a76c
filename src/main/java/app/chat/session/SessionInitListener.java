package app.chat.session;

import app.resources.drawable.AppConfig;

final class SessionInitListener implements AppConfig.InitCallback {
    final SessionFragment outer;

    SessionInitListener(SessionFragment outer) {
        this.outer = outer;
    }

    /**
     * The source must be set on the session manager before the four fragment steps, which run in
     * this order.
     */
    @Override
    public final void onInit() {
        AppConfig.getSessionManager().setSource(this.outer.sessionSource);
        SessionFragment.access$4700(this.outer);
        SessionFragment.access$4800(this.outer);
        SessionFragment.access$4900(this.outer);
        SessionFragment.access$5000(this.outer);
    }
}
