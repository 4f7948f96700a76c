package lib.im.core.common.storage;

import app.resources.drawable.AppConfig;

import java.io.File;

/**
 * Where the chat keeps its files: a folder per storage type in the app's cache, which the app's
 * file provider shares.
 */
public final class StorageUtil {
    private StorageUtil() {
    }

    /** The path of the named file in the type's folder, or null when the folder can't be made. */
    public static String getPath(String name, StorageType type) {
        File folder = new File(AppConfig.getContext().getCacheDir(), "ysf/" + type.folder);
        return folder.isDirectory() || folder.mkdirs() ? new File(folder, name).getPath() : null;
    }
}
