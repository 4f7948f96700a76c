package app.chat.handler;

import android.content.Context;

import app.session.model.MessageView;

/**
 * Handles a message when its row is shown; true when it is read by that.
 */
public interface ReadStateHandler {
    boolean handle(Context context, MessageView message, boolean alreadyRead);
}
