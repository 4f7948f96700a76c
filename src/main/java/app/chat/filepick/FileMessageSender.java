/*
 * Wraps one FileSender built for the given fragment. The fragment's activity results go in through
 * onActivityResult, and sendFile passes its id, option, flags and callback straight through to the
 * same sender, so both calls must use the instance built for that fragment.
 */
package app.chat.filepick;

import android.app.Fragment;
import android.content.Intent;

import app.im.sdk.RequestCallback;

import com.qiyukf.nim.uikit.session.helper.FileSender;

/**
 * Passes activity results and send requests unchanged to FileSender.
 */
public class FileMessageSender {
    private FileSender sender;

    public FileMessageSender( Fragment fragment ) {
        sender = new FileSender( fragment );
    }

    public void onActivityResult( int requestCode, Intent data ) {
        sender.onActivityResult( requestCode, data );
    }

    public void sendFile( long id, String file, int option, int flags, RequestCallback< String > callback ) {
        sender.sendFile( id, file, option, flags, callback );
    }
}
