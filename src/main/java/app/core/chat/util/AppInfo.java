package app.core.chat.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInfo {
    private AppInfo() {
    }

    /** The app's version code, 0 when the package manager doesn't know it. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
