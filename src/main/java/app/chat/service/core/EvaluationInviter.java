package app.chat.service.core;

import android.app.Fragment;

/**
 * The chat screen in front, between start and pause, for inviting its user to evaluate. The
 * service's invitations come into the chat as their own bubbles (EvaluationRequest), and a staff
 * close opens the evaluation on the screen itself, so nothing invites through this yet.
 */
public class EvaluationInviter {
    private Fragment screen;
    private String account;

    public void start(Fragment screen, String account) {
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
