package com.qiyukf.nim.uikit.session.helper;

/**
 * The actions that a message row asks of the chat screen.
 */
public final class SessionActionHelper {
    private SessionActionHelper() {
    }

    public interface Action {
    }
}
