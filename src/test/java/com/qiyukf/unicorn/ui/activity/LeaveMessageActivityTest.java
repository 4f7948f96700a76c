/*
 * Tests the leave-message form that opens when no staff is on duty. The tests cover its
 * validation, fields, menus and submit, and its photo grid, with its picker limits and the viewer.
 * Setup adds three gallery items, takes the staff off duty and opens the service screen, so every
 * test starts on the form. The pick helper adds photos through the grid's add cell, and width
 * reads the picture shown in a grid cell.
 */
package com.qiyukf.unicorn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import app.resources.drawable.ViewIds;
import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LeaveMessageActivityTest {
    Host host;

    @Before
    public void start() {
        host = new Host().launch();
        // The server status of 0 and the off-duty staff together make opening the service screen
        // lead to the form.
        for (String line : new String[]{"media a.jpg", "media b.jpg", "media c.mp4", "staff 小明 off", "server status 0",
                "call QiYuHelper.openServiceActivity", "wait 1100"}) {
            host.exec(line);
        }
    }

    /** Picks these gallery items, by name, through the grid's add cell. */
    String pick(String... names) {
        // The grid's count is the add cell's position, since cells are numbered from 1 and the add
        // cell is last.
        StringBuilder out = new StringBuilder(host.exec("cell ysf_fl_Photo "
                + host.front().<android.widget.GridView>findViewById(ViewIds.ysf_leave_msg_photos).getCount()));
        // Permission is granted only when the picker asks for it, on the first pick of a test.
        if (out.toString().contains("REQUEST_PERMISSIONS")) out.append(host.exec("permission allow"));
        for (String name : names) out.append(host.exec("click " + name));
        return out.append(host.exec("click ysf_button_apply")).append(host.exec("wait 100")).toString();
    }

    @Test
    public void noStaffOnDutyOpensTheFormWithTheServersTipAndFields() {
        Activity screen = host.front();
        assertTrue(screen instanceof LeaveMessageActivity);
        String out = host.exec("type ysf_leave_msg_email a@b.cn");
        assertTrue(out, out.contains("LeaveMessageActivity: [当前客服不在线，请留言] [a@b.cn] [问题类型] [游戏昵称] [提交]"));
    }

    @Test
    public void theMessageGoesToTheServerWithTheRemainingPhotoAndTheScreenCloses() {
        Activity screen = host.front();
        // An empty content field is refused before anything is sent.
        assertTrue(host.exec("click ysf_leave_msg_submit").contains("TOAST: 留言内容不能为空"));
        host.exec("type ysf_leave_msg_content 充值没到账");
        host.exec("type ysf_leave_msg_mobile 13800000000");
        pick("a.jpg", "b.jpg");
        // Deletes the first photo, so only the second photo's upload, 2.jpg, is sent.
        host.exec("cell ysf_iv_delete 1");
        String out = host.exec("click ysf_leave_msg_submit", "TOAST: 留言成功");
        assertTrue(out, out.contains("uploads 2.jpg") && !out.contains("uploads 1.jpg"));
        // Empty fields are still sent, with blank values, and the annex lists the uploaded photo's
        // URL.
        assertTrue(out, out.contains(": 充值没到账 | mobile: 13800000000 | email:  | 问题类型:  | 游戏昵称:  | annex: [\"http:\\/\\/127.0.0.1:"));
        assertTrue(out, out.contains("-2.jpg\"]"));
        assertTrue(out, out.contains("TOAST: 留言成功"));
        // A successful submit sets RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePickerListsAPictureWhoseNameHoldsAnX() {
        host.exec("media box.jpg 60x40");
        String out = pick();
        // Box.jpg, whose name holds an x, is listed by the picker, and items appear newest first.
        assertTrue(out, out.contains("MediaPickerActivity: [box.jpg] [c.mp4] [b.jpg] [a.jpg]"));
    }

    @Test
    public void photosAreLimitedToSixWithTheAddCellCountedAndADeniedPermissionIsShown() {
        host.exec("cell ysf_fl_Photo 1");
        // A denied permission only shows a toast, and the add cell can be used again.
        assertTrue(host.exec("permission deny").contains("TOAST: 没有相册权限"));
        String out = pick("a.jpg", "c.mp4");
        // The picker's max is six minus the grid's cell count, the add cell counted: one cell
        // gives 5, and two photos plus the add cell give 3.
        assertTrue(out, out.contains("MediaPickerActivity;i.max=5;i.mode=3"));
        out = pick("b.jpg");
        assertTrue(out, out.contains("MediaPickerActivity;i.max=3;i.mode=3"));
        // With three photos the add cell is cell 4, and max falls to 2.
        assertTrue(host.exec("cell ysf_fl_Photo 4").contains("MediaPickerActivity;i.max=2;i.mode=3"));
        host.exec("click a.jpg");
        assertFalse(host.exec("click b.jpg").contains("TOAST"));
        // A third pick beyond the max of 2 is refused with a toast.
        assertTrue(host.exec("click c.mp4").contains("TOAST: 已超过可选图片数量"));
    }

    @Test
    public void tappingAPhotoOpensTheViewerOnIt() {
        pick("a.jpg", "b.jpg");
        // Cell 2 is the second photo, so the viewer opens on the second of two.
        String out = host.exec("cell ysf_fl_Photo 2", "WatchPictureActivity");
        assertTrue(out, out.contains("WatchPictureActivity: [2/2]"));
        ImageView picture = host.front().findViewById(ViewIds.ysf_image_view);
        host.until(() -> picture.getDrawable() != null);
        assertEquals(50, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aFieldsMenuFillsTheFieldWithAChoiceAndTicksItButAllIsNoChoice() {
        host.exec("click 问题类型");
        // The menu opens with nothing checked while the field is empty.
        assertEquals(0, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemCount());
        String out = host.exec("click 全部");
        // Choosing the all entry produces no screen output, so the field stays empty.
        assertFalse(out, out.contains("SCREEN"));
        assertTrue(host.exec("click 充值").contains("[问题类型] [充值] [游戏昵称]"));
        host.exec("click 充值");
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Reopened after choosing top-up, the menu ticks that choice, at position 2, and only it.
        assertTrue(menu.isItemChecked(2));
        assertEquals(1, menu.getCheckedItemCount());
    }

    @Test
    public void everyPickedPhotoShowsItsPicture() {
        pick("a.jpg", "b.jpg");
        // Pictures load asynchronously, so the test waits for both cells before asserting.
        host.until(() -> width(1) == 40 && width(2) == 50);
        assertEquals(40, width(1));
        assertEquals(50, width(2));
    }

    @Test
    public void aPictureLoadedBeforeShowsInTheCellThatWasTheAddCell() {
        pick("a.jpg");
        // The second pick's photo lands in the cell that was the add cell, and its picture was
        // already loaded by the first pick.
        pick("a.jpg");
        host.until(() -> width(2) == 40);
        assertEquals(40, width(2));
    }

    /** The width of the picture that the n-th cell of the photos shows (from 1). */
    int width(int n) {
        GridView grid = host.front().findViewById(ViewIds.ysf_leave_msg_photos);
        Drawable picture = grid.getChildAt(n - 1).<ImageView>findViewById(ViewIds.ysf_iv_Photo).getDrawable();
        // A cell with no bitmap yet counts as width 0, so callers can poll until the picture
        // appears.
        return picture instanceof BitmapDrawable ? ((BitmapDrawable) picture).getBitmap().getWidth() : 0;
    }

    @Test
    public void theAddCellShowsOnlyWhileAnotherPhotoMayBeAdded() {
        pick("a.jpg", "b.jpg", "c.mp4");
        pick("a.jpg", "b.jpg");
        GridView grid = host.front().findViewById(ViewIds.ysf_leave_msg_photos);
        // Five photos reach the limit, so the add cell is hidden and the count is just the photos.
        assertEquals(5, grid.getCount());
        host.exec("cell ysf_iv_delete 1");
        assertEquals(5, grid.getCount());
        // After one delete there are four photos plus the add cell, so cell 5 is the add cell and
        // max is 6 - 5 = 1.
        assertTrue(host.exec("cell ysf_fl_Photo 5").contains("MediaPickerActivity;i.max=1"));
    }
}
