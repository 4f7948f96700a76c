package app.chat.message;

import lib.im.app.service.RequestManager;
import app.session.model.MessageView;

public class MediaUploader {
    /**
     * Hands the message straight to RequestManager.sendMessage.
     */
    public static void upload( MessageView message ) {
        RequestManager.sendMessage( message );
    }
}
