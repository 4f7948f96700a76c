package lib.im.base.util.file;

/**
 * Parts of file names.
 */
public final class FileNames {
    private FileNames() {
    }

    /** What follows the last dot of the name, or "" when it has none. */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot < name.lastIndexOf('/') ? "" : name.substring(dot + 1);
    }
}
