package lib.im.core.common.storage;

/**
 * The kinds of files that the chat keeps, each in a folder of its own.
 */
public enum StorageType {
    TYPE_FILE("file"),
    TYPE_AUDIO("audio"),
    TYPE_IMAGE("image"),
    TYPE_THUMB_IMAGE("thumb"),
    TYPE_TEMP("temp");

    final String folder;

    StorageType(String folder) {
        this.folder = folder;
    }
}
