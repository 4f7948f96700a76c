/*
 * Holds the static state used to take a photo: the activity whose UI thread runs the capture, and
 * a cache-folder lookup from a context.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;

// 照相取图
public class PickPictureHelper {
    public static Activity m_activity;
    public static String mlocalTempImgDir = "photo";
    public static String mlocalTempImgFileName;

    public static String getDiskCacheDir(Context context) {
        return context.getCacheDir().getPath();
    }

    // 打开相机，照片路径通过 TakePhoto 事件告诉JS
    public static void takePhoto() {
        // m_activity must be set before this is called, or this throws; the capture task then runs
        // on that activity's UI thread.
        m_activity.runOnUiThread(new CameraCaptureTask());
    }
}
