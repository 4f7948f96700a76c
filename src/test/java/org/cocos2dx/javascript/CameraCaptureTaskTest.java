/*
 * Checks taking a photo. Setup installs a camera app for the capture action, calls takePhoto and
 * keeps the output Uri from the intent that was started. The tests then answer the camera with ok
 * or cancel and look for the path handed to JS.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import host.Host;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraCaptureTaskTest {
    Host host;
    Uri output;

    @Before
    public void takePhoto() {
        host = new Host().launch();
        host.exec("install com.camera/com.camera.Capture " + MediaStore.ACTION_IMAGE_CAPTURE);
        host.exec("call PickPictureHelper.takePhoto");
        Intent capture = host.started.get(host.started.size() - 1);
        output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
    }

    @Test
    public void photoPathReachesJs() {
        File photo = new File(host.front().getCacheDir(), "photo/" + PickPictureHelper.mlocalTempImgFileName);
        // The Uri must point into the provider's cache/photo path for the temp file name. The file
        // must not exist before the camera answers, since the camera's answer is what writes it.
        assertEquals("content://com.calnotro.longcard.fileprovider/cache/photo/" + photo.getName(), output.toString());
        assertFalse(photo.exists());
        String out = host.exec("camera ok");
        assertTrue(out, out.contains("dispatchCustomEvent('TakePhoto','" + photo.getPath() + "' )"));
        // A non-empty file shows that something was written at the path handed to JS.
        assertTrue(photo.length() > 0);
    }

    @Test
    public void cancelHandsNothing() {
        // On cancel, no TakePhoto event may be dispatched at all.
        assertFalse(host.exec("camera cancel").contains("TakePhoto"));
    }
}
