package sdk.kit.app.media;

/**
 * What a MIME type is, and which kinds of media the picker offers.
 */
public final class MediaUtils {
    /** The picker's modes: pictures, videos, or both. */
    public static final int MODE_IMAGE = 1;
    public static final int MODE_VIDEO = 2;

    private MediaUtils() {
    }

    public static boolean isVideo(String type) {
        return type != null && type.startsWith("video/");
    }

    public static boolean isImage(String type) {
        return type != null && type.startsWith("image/");
    }

    /** Leave-message attachments may be pictures and videos. */
    public static int getPickerMode() {
        return MODE_IMAGE | MODE_VIDEO;
    }
}
