// Stand-in for the Cocos2d-x engine's helper, which is not served. There is no GL thread: GL work
// is posted to the main looper, and the writable path is the app's files folder, as in the engine.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    private static String writablePath = "";

    static void init(Activity activity) {
        writablePath = activity.getFilesDir().getAbsolutePath();
    }

    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static String getCocos2dxWritablePath() {
        return writablePath;
    }
}
