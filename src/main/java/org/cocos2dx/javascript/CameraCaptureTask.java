/*
 * Opens the system camera so the photo is written to a file in the app's disk cache; the result
 * comes back to the activity under a fixed request code. The chosen file name is kept in
 * PickPictureHelper.mlocalTempImgFileName so later code can find the picture.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

//照相
class CameraCaptureTask implements Runnable {

    @Override
    public void run() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String imageCachePath = PickPictureHelper.getDiskCacheDir(PickPictureHelper.m_activity);
            // The folder sits under PickPictureHelper's cache directory, and mkdirs also creates
            // any missing parent folders on first use.
            File localTempImgFileFolder = new File(imageCachePath + "/" + PickPictureHelper.mlocalTempImgDir);
            if (!localTempImgFileFolder.exists()) {
                localTempImgFileFolder.mkdirs();
            }

            // The name is whole seconds plus .jpg, e.g. 1234567 ms gives 1234.jpg, so two captures
            // in the same second share a name and the older file is deleted first.
            PickPictureHelper.mlocalTempImgFileName = System.currentTimeMillis() / 1000 + ".jpg";
            File f = new File(localTempImgFileFolder, PickPictureHelper.mlocalTempImgFileName);

            if (f.exists()) {
                f.delete();
            }

            Uri uri = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                   /* 由File生成Uri */
               uri = Uri.fromFile(f);
            } else {
                   /* 7.0及以上通过FileProvider生成Uri
                   */

                String authority = AppActivity.getPackageNameString()+".fileprovider";
                uri = FileProvider.getUriForFile(PickPictureHelper.m_activity, authority, f);
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The activity's result handler has to check this same request code.
            PickPictureHelper.m_activity.startActivityForResult(intent, 201891803);
        } catch (Exception e) {
            // Any failure is only printed, so no camera opens and no callback follows.
            e.printStackTrace();
        }
    }
}
