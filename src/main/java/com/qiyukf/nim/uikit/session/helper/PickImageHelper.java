package com.qiyukf.nim.uikit.session.helper;

import android.app.Fragment;
import android.content.Intent;

import com.qiyukf.nim.uikit.session.activity.PickImageActivity;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Takes the pictures that PickImageActivity hands back and gives each one to the callback.
 */
public final class PickImageHelper {
    private PickImageHelper() {
    }

    /**
     * The result of a pick. cropCode is the code that a crop of the picture would come back
     * under; the picks of the chat ask for none.
     */
    public static void handlePickResult(Fragment fragment, Intent data, int cropCode, Callback callback) {
        List<String> paths = data == null ? null : data.getStringArrayListExtra(PickImageActivity.RESULT_PATHS);
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            File file = new File(path);
            callback.sendImage(file, file.getName(), false);
        }
    }

    /** The result of a crop, which hands back the cropped pictures like a pick; pickCode would pick again. */
    public static void handleCropResult(Fragment fragment, Intent data, int requestCode, int pickCode, Callback callback) {
        handlePickResult(fragment, data, requestCode, callback);
    }

    /** Hears each picture: its file, its name and whether it is the original size. */
    public interface Callback extends Serializable {
        void sendImage(File file, String name, boolean original);
    }
}
