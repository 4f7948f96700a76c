package com.qiyukf.nim.uikit.session.helper;

import app.session.model.MessageView;

/**
 * What a message row asks of the chat screen: its message list (a message sent from the row, a
 * scroll to the end) and the session in front, which the row may end.
 */
public final class SessionActionHelper {
    private final MessageListener messageListener;
    private Dialog dialog;

    public SessionActionHelper(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public MessageListener getMessageListener() {
        return messageListener;
    }

    /** The session in front, or null while no chat screen runs one. */
    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public interface MessageListener {
        void sendMessage(MessageView message);

        void scrollToBottom();
    }

    /** The session that the chat screen runs. */
    public interface Dialog {
        /** Ends the wait for a staff member (the user leaves the queue), or else asks for one again. */
        void dismiss();
    }

    public interface Action {
    }
}
