/*
 * Tests that the staff avatar loads into its message row and that a recycled row keeps only the
 * image for the message it now shows. After one staff message and one user message, the staff row
 * is built fresh and the test waits for its avatar. The image cache is then cleared, and the same
 * row view is rebound to the staff message and at once to the user's message. The late staff load
 * must leave the recycled row's avatar empty and hidden.
 */
package com.qiyukf.nim.uikit.common.ui.imageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import app.chat.uikit.core.ImageLoader;
import app.resources.drawable.ViewIds;
import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeadImageViewTest {
    @Test
    public void theStaffAvatarLoadsIntoItsRowAndARecycledRowKeepsItsOwnImage() {
        Host host = new Host().launch();
        host.exec("call QiYuHelper.openServiceActivity");
        host.exec("wait 1100");
        host.exec("staff 小明 say 您好");
        host.exec("type ysf_message_edit_text 你好");
        host.exec("click ysf_message_send_button");
        host.exec("wait 500");
        ListView list = host.front().findViewById(ViewIds.ysf_message_list_view);
        Adapter adapter = list.getAdapter();
        // The user's message is the last row, so the staff message is the one before it.
        int staff = adapter.getCount() - 2;
        // A null convert view makes the adapter inflate a new row for the staff message.
        View row = adapter.getView(staff, null, list);
        HeadImageView avatar = row.findViewById(ViewIds.ysf_message_item_avatar);
        host.until(() -> avatar.getDrawable() != null);
        assertNotNull(avatar.getDrawable());
        assertEquals(View.VISIBLE, avatar.getVisibility());

        // the row shows the user's own message before the staff avatar comes
        ImageLoader.clearCache();
        adapter.getView(staff, row, list);
        // Rebinding to the user's message before the staff load finishes is the recycled case
        // under test.
        adapter.getView(staff + 1, row, list);
        host.exec("wait 1000");
        // After the wait the staff image has not landed in the row now showing the user's own
        // message.
        assertNull(avatar.getDrawable());
        assertEquals(View.GONE, avatar.getVisibility());
    }
}
