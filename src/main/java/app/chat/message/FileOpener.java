/*
 * Opens a local file path within a context; being serializable, implementations can be stored in
 * serialized objects.
 */
package app.chat.message;

import android.content.Context;

import java.io.Serializable;

public interface FileOpener extends Serializable {
    void open( Context context, String path );
}
