package app.chat.service.core;

import android.support.v4.app.k;

/**
 * Invites the user of the chat screen in front to evaluate the session. It knows the screen
 * between start and pause; the invitation itself comes with the evaluation.
 */
public class EvaluationInviter {
    private k screen;
    private String account;

    public void start(k screen, String account) {
        this.screen = screen;
        this.account = account;
    }

    public void pause() {
        screen = null;
    }

    public void release() {
        screen = null;
        account = null;
    }
}
