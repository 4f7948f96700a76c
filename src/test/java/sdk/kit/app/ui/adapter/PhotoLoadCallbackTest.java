/*
 * Checks that a photo load which finishes after its grid cell has been reused does not overwrite
 * the picture the cell now shows. A command script fills the form's photo grid with a.jpg and
 * b.jpg. A callback is made for the first cell, and it fires only after a delete has put another
 * picture in that cell.
 */
package sdk.kit.app.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;

import app.resources.drawable.ViewIds;
import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoLoadCallbackTest {

    @Test
    public void aLateLoadForAPhotoThatTheCellNoLongerShowsLeavesTheCellsPicture() {
        Host host = new Host().launch();
        // The lines run in order through exec, and together they bring the form's photo grid to
        // hold a.jpg and b.jpg.
        for (String line : new String[]{"media a.jpg", "media b.jpg", "staff 小明 off", "server status 0",
                "call QiYuHelper.openServiceActivity", "wait 1100", "cell ysf_fl_Photo 1", "permission allow",
                "click a.jpg", "click b.jpg", "click ysf_button_apply", "wait 100"}) {
            host.exec(line);
        }
        GridView grid = host.front().findViewById(ViewIds.ysf_leave_msg_photos);
        PhotoAdapter.PhotoViewHolder first = (PhotoAdapter.PhotoViewHolder) grid.getChildAt(0).getTag();
        // The callback is made while the first cell still holds the first photo, as a slow load
        // for it would be.
        PhotoLoadCallback lateLoadOfA = new PhotoLoadCallback((PhotoAdapter) grid.getAdapter(), first);
        host.exec("cell ysf_iv_delete 1");
        // Waits until the first cell shows the 50-wide bitmap it holds once the first photo is
        // deleted.
        host.until(() -> first.photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) first.photo.getDrawable()).getBitmap().getWidth() == 50);
        // A 40-wide bitmap, distinct from the cell's 50, arrives late. The width check then shows
        // it was not applied.
        lateLoadOfA.onBitmapLoaded(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        assertEquals(50, ((BitmapDrawable) first.photo.getDrawable()).getBitmap().getWidth());
    }
}
