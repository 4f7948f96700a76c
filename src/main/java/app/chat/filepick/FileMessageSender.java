package app.chat.filepick;

import android.app.Fragment;
import android.content.Intent;

import app.im.sdk.RequestCallback;

import com.qiyukf.nim.uikit.session.helper.q;

/**
 * Passes activity results and send requests unchanged to q.
 */
public class FileMessageSender {
    private q sender;

    public FileMessageSender( Fragment activity ) {
        sender = new q( activity );
    }

    public void onActivityResult( int requestCode, Intent data ) {
        sender.a( requestCode, data );
    }

    public void sendFile( long id, String file, int option, int flags, RequestCallback< String > callback ) {
        sender.a( id, file, option, flags, callback );
    }
}
