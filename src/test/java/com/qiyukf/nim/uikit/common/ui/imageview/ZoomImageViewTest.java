/*
 * Tests the zoomable image in the URL preview screen: fitting, double-tap zoom, dragging and the
 * glide back to the edge. A 160x120 picture is opened, and the test compares its scale and
 * on-screen rectangle against the view at each step. The shown helper maps the drawable's bounds
 * through the image matrix, giving where the picture sits in view coordinates.
 */
package com.qiyukf.nim.uikit.common.ui.imageview;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import app.resources.drawable.ViewIds;
import host.Host;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import com.qiyukf.unicorn.ui.activity.UrlImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageViewTest {
    @Test
    public void zoomAndPanScaleAndMoveThePictureAndItGlidesBackIntoPlace() {
        Host host = new Host().launch();
        // A 4:3 picture, so fitting it to the width leaves equal bands above and below.
        host.exec("media a.jpg 160x120");
        host.exec("call QiYuHelper.openServiceActivity");
        UrlImagePreviewActivity.start(host.front(), new ArrayList<>(Arrays.asList(
                "file://" + new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.jpg"))), 0);
        host.exec("wait 100");
        ZoomImageView view = host.front().findViewById(ViewIds.ysf_image_view);
        host.until(() -> view.getDrawable() != null);
        host.exec("wait 100");
        float fit = view.getScale();
        // Fitted, the picture fills the view's width and is centred vertically.
        assertEquals(view.getWidth(), shown(view).width(), 0.5f);
        assertEquals((view.getHeight() - shown(view).height()) / 2, shown(view).top, 0.5f);

        host.exec("doubletap ysf_image_view");
        host.exec("wait 300");
        // A double tap doubles the fitted scale.
        assertEquals(2 * fit, view.getScale(), 0.001f);
        RectF zoomed = shown(view);

        host.exec("drag ysf_image_view 30 0");
        host.exec("wait 400");
        // While zoomed, a drag moves the picture by the same 30 pixels.
        assertEquals(zoomed.left + 30, shown(view).left, 0.5f);
        // dragged far past its edge, it glides back until it meets the view's edge
        host.exec("drag ysf_image_view 1000 0");
        host.exec("wait 400");
        assertEquals(0, shown(view).left, 0.5f);

        // A second double tap returns to the fitted scale, with the left edge still aligned.
        host.exec("doubletap ysf_image_view");
        host.exec("wait 300");
        assertEquals(fit, view.getScale(), 0.001f);
        assertEquals(0, shown(view).left, 0.5f);
    }

    /**
     * Drawable bounds are in the picture's own pixels; the image matrix maps them to the view, so
     * the result is the picture's visible rectangle.
     */
    static RectF shown(ZoomImageView view) {
        RectF rect = new RectF(view.getDrawable().getBounds());
        view.getImageMatrix().mapRect(rect);
        return rect;
    }
}
