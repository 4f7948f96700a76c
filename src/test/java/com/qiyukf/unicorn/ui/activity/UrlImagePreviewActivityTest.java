/*
 * Checks that the image preview opens on the image at the start index it is given and that swiping
 * pages to the other one, telling the images apart by decoded bitmap width: JPEGs 60 and 90 pixels
 * wide go into the cache directory, and the preview opens on their file URIs at index 1.
 */
package com.qiyukf.unicorn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.resources.drawable.ViewIds;
import host.Host;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlImagePreviewActivityTest {
    @Test
    public void itOpensOnTheTappedImageAndPagesBetweenThem() {
        Host host = new Host().launch();
        host.exec("media a.jpg 60x20");
        host.exec("media b.jpg 90x20");
        host.exec("call QiYuHelper.openServiceActivity");
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // as a form or mixed card's image click opens it
        UrlImagePreviewActivity.start(host.front(), new ArrayList<>(Arrays.asList(
                "file://" + new File(cache, "a.jpg"), "file://" + new File(cache, "b.jpg"))), 1);
        assertTrue(host.exec("wait 100").contains("SCREEN: UrlImagePreviewActivity: [2/2]"));
        assertEquals(90, width(host));
        // Right turns the pager back one page, from index 1 to 0, which is a.jpg.
        assertTrue(host.exec("swipe ysf_image_pager right").contains("[1/2]"));
        assertEquals(60, width(host));
    }

    static int width(Host host) {
        ImageView image = host.front().findViewById(ViewIds.ysf_image_view);
        // The image decodes in the background, so its drawable can still be null when the page
        // first shows.
        host.until(() -> image.getDrawable() != null);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }
}
