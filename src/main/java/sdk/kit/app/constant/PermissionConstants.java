package sdk.kit.app.constant;

import android.Manifest;
import android.os.Build;

/**
 * The permissions that each feature asks for.
 */
public final class PermissionConstants {
    private PermissionConstants() {
    }

    /** Reading the device's pictures and videos. */
    public static final class Photo {
        public static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

        private Photo() {
        }
    }
}
