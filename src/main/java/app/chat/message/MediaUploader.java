package app.chat.message;

import app.chat.message.attachment.Attachment;
import app.chat.message.attachment.FileAttachment;
import app.chat.service.ChatService;
import app.chat.service.core.RequestManager;
import app.im.sdk.RequestCallback;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.session.model.MessageView;

import java.io.File;

public class MediaUploader {
    /**
     * Sends the message. A file that the server does not hold yet is uploaded first, and the
     * message goes out with the file's URL; a failed upload leaves the message failed in the list.
     */
    public static void upload( final MessageView message ) {
        Attachment attachment = message.getAttachment();
        if ( !( attachment instanceof FileAttachment ) || ( ( FileAttachment ) attachment ).getUrl() != null ) {
            RequestManager.sendMessage( message );
            return;
        }
        final FileAttachment file = ( FileAttachment ) attachment;
        message.setAttachment( app.session.info.Attachment.transferring );
        ChatService.getInstance().upload( new File( file.getPath() ) ).setCallback( new RequestCallback< String >() {
            @Override
            public void onResult( int code, String url, Throwable exception ) {
                if ( code == 200 ) {
                    file.setUrl( url );
                    message.setAttachment( app.session.info.Attachment.transferred );
                    RequestManager.sendMessage( message );
                } else {
                    message.setAttachment( app.session.info.Attachment.fail );
                    message.setStatus( MessageStatus.fail );
                    ServiceRegistry.getService( MessageService.class ).saveMessageToLocal( message, true );
                }
            }
        } );
    }
}
