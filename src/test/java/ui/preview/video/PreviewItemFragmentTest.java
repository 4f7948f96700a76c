/*
 * Picks media through the chat's photo button and checks the preview page: an image is scaled to
 * the screen width, and a video shows a play button that hands it to an installed player. The
 * setup adds a 480x360 picture and a clip, opens the service screen with staff off duty, and
 * allows the picker's permission.
 */
package ui.preview.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import app.resources.drawable.ViewIds;
import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewItemFragmentTest {
    Host host;

    @Before
    public void start() {
        host = new Host().launch();
        for (String line : new String[]{"media big.jpg 480x360", "media clip.mp4", "staff 小明 off", "server status 0",
                "call QiYuHelper.openServiceActivity", "wait 1100", "click ysf_fl_Photo", "permission allow"}) {
            host.exec(line);
        }
    }

    @Test
    public void aPickedImageShowsSizedForTheScreenAndATapClosesIt() {
        host.exec("cell ysf_media_thumbnail 2");
        ImageView image = host.front().findViewById(ViewIds.ysf_image_view);
        assertEquals(View.GONE, host.front().findViewById(ViewIds.ysf_video_play_button).getVisibility());
        // The bitmap arrives later, so the test waits for it first.
        host.until(() -> image.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        DisplayMetrics screen = image.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, shown.getWidth());
        // 480x360 is 4:3, so at screen width w the height is w*3/4; a 1080-wide screen gives 810.
        assertEquals(screen.widthPixels * 3 / 4, shown.getHeight());
        String out = host.exec("click ysf_image_view");
        assertTrue(out, out.contains("SCREEN: MediaPickerActivity"));
    }

    @Test
    public void aVideoShowsThePlayButtonThatStartsAPlayerOrSaysThereIsNone() {
        host.exec("cell ysf_media_thumbnail 1");
        assertTrue(host.exec("click ysf_video_play_button").contains("TOAST: 没有可以播放视频的应用"));
        host.exec("install com.player/com.player.Play android.intent.action.VIEW video/*");
        String out = host.exec("click ysf_video_play_button");
        assertTrue(out, out.contains("STARTED: content://media/external/video/media/2#Intent;type=video/*;end"));
    }
}
