package app.json;

import android.Manifest;

/**
 * The permissions that the chat's actions ask for.
 */
public final class JsonAnnotations {
    private JsonAnnotations() {
    }

    public static final class Permissions {
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] PHOTO = {Manifest.permission.READ_EXTERNAL_STORAGE};

        private Permissions() {
        }
    }
}
