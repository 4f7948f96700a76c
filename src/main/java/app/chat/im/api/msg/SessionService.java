package app.chat.im.api.msg;

import app.im.sdk.Observer;
import app.session.model.ChatSession;

/**
 * Tells its observers of each session update: a message arrived or the server sent an event.
 */
public interface SessionService {
    void observeSession(Observer<ChatSession> observer, boolean register);
}
