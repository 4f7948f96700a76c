/*
 * Covers the file-picking flow. requestPermissionAndPick asks for storage read access, and on
 * success PickPermissionCallback opens a single-selection picker tied to the fragment and request
 * code. The picker's result intent goes to handlePickResult. It copies the first picked file into
 * the app's file storage under a new name, builds a file message carrying the source file's MD5,
 * and hands it to MediaUploader, which uploads and sends it. The static fileCounter is shared by
 * every call in the process.
 */
package app.chat.filepick;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import app.resources.drawable.StringResourceIds;
import app.chat.message.MediaUploader;
import app.media.PermissionRequest;
import app.chat.base.log.Logger;
import app.sdk.base.util.ToastUtils;
import lib.im.base.util.digest.FileDigest;
import lib.im.base.util.digest.StringDigest;
import lib.im.base.util.file.FileCopy;
import lib.im.base.util.file.FileNames;
import lib.im.core.common.storage.StorageType;
import lib.im.core.common.storage.StorageUtil;
import lib.im.core.msg.builder.MessageBuilder;
import app.session.info.SessionInfo;
import app.session.model.MessageView;

import java.io.File;
import java.util.List;

public class FilePickHelper {
    // Appended to copied file names so repeated picks of the same file do not collide
    public static int fileCounter = 0;

    /**
     * The request code passed to the callback is the code the picker's result later arrives with
     * in the fragment's onActivityResult.
     */
    public static void requestPermissionAndPick( Fragment fragment, int requestCode ) {
        PermissionRequest request = PermissionRequest.with( fragment );
        request.addPermission( "android.permission.READ_EXTERNAL_STORAGE" );
        request.setListener( new PickPermissionCallback( fragment, requestCode ) );
        request.request();
    }

    public static void handlePickResult( final String sessionId, Context context, Intent data ) {
        List< String > paths = data.getStringArrayListExtra( "pickFileListTag" );
        // A result without the path list ends here, with no message and no toast.
        if ( paths == null ) {
            return;
        }

        // Only the first path is used, which fits the picker's single selection. If the digest
        // gives D and the extension is pdf, the first copy is named D0.pdf and the next D1.pdf.
        String baseName = StringDigest.digestForName( paths.get( 0 ) );
        String fileName = baseName + fileCounter + "." + FileNames.getExtension( paths.get( 0 ) );
        fileCounter += 1;
        Logger.log( "UnicornPickFileHelper", baseName );
        Logger.log( "UnicornPickFileHelper", fileName );
        String targetPath = StorageUtil.getPath( fileName, StorageType.TYPE_FILE );
        // The copy is only treated as failed when FileCopy returns -1; any other result goes on to
        // build the message.
        if ( FileCopy.copy( paths.get( 0 ), targetPath ) != -1L ) {
            if ( targetPath != null ) {
                File file = new File( targetPath );
                // The MD5 is taken from the original picked file, while the message points at the
                // copied file.
                MessageView message = MessageBuilder.createFileWithMd5(
                        sessionId,
                        SessionInfo.Ysf,
                        file,
                        FileDigest.digest( paths.get( 0 ) )
                );

                MediaUploader.upload( message );
            }
        } else {
            ToastUtils.show( StringResourceIds.ysf_media_exception );
        }
    }
}
