/*
 * Exercises the customer-service chat helper against the host's simulated server and staff. It
 * covers opening the chat screen, sending user info with a %u-escaped nickname, counting staff
 * messages that arrive while the chat is closed, and the unescape routine called directly.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QiYuHelperTest {
    Host host;

    @Before
    public void start() {
        host = new Host().launch();
    }

    @Test
    public void opensTheChatTitledWithTheAppLabelAndShowsTheStaffMember() {
        String out = host.exec("call QiYuHelper.openServiceActivity");
        assertTrue(out, out.contains("STARTED: #Intent;component=com.calnotro.longcard/com.qiyukf.unicorn.ui.activity.ServiceMessageActivity"));
        assertTrue(out, out.contains("SERVER: 小明 takes the session"));
        assertTrue(out, out.contains("SCREEN: ServiceMessageActivity: [客服小明为您服务] [发送] [+] [长牌]"));
        // the staff member's avatar, loaded by Universal Image Loader
        ImageView icon = host.front().findViewById(app.resources.drawable.ViewIds.ysf_message_staff_avatar);
        // The avatar's bitmap must be 48 wide, so the check fails if the loaded image never
        // reached the view.
        assertEquals(48, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void chatDialogSendsTheUserInfoWithTheNicknameUnescaped() {
        // The nickname is %u-escaped inside a JSON string that sits inside the call's JSON array,
        // which is why the backslashes are doubled. The server must receive it unescaped.
        String out = host.exec("call QiYuHelper.showChatDialogWithUserInfo "
                + "[\"[{\\\"key\\\":\\\"nickname\\\",\\\"value\\\":\\\"%u5F20%u4E09%21\\\"}]\",\"u1001\"]");
        assertTrue(out, out.contains("SERVER: user u1001 info [{\"key\":\"nickname\",\"value\":\"张三!\"}]"));
        assertTrue(out, out.contains("ServiceMessageActivity"));
    }

    @Test
    public void staffMessagesWhileTheChatIsClosedRaiseTheUnreadCountAndOpeningResetsIt() {
        host.exec("call QiYuHelper.initUnreadListener");
        host.exec("call QiYuHelper.openServiceActivity");
        // back must return to the game's activity, so that the next staff messages arrive while
        // the chat is closed.
        assertTrue(host.exec("back").contains("AppActivity"));
        host.exec("staff 小明 say 在吗");
        // Two messages while the chat is closed give count 2. Opening the chat again dispatches 0
        // and shows the latest message.
        assertTrue(host.exec("staff 小明 say 还在吗").contains("JS: cc.eventManager.dispatchCustomEvent('QiYuUnreadCount',{count:2} )"));
        String out = host.exec("call QiYuHelper.openServiceActivity");
        assertTrue(out, out.contains("dispatchCustomEvent('QiYuUnreadCount',{count:0} )"));
        assertTrue(out, out.contains("[还在吗]"));
    }

    @Test
    public void unescapeReadsBothEscapeFormsAndLeavesOtherPercentSigns() {
        // %zz is not hex and the trailing % has nothing after it, so both stay as they are, while
        // %20 is read in its two-digit form.
        assertEquals("张三 a%zz%", QiYuHelper.unescape("%u5F20%u4E09%20a%zz%"));
        // A %u with fewer than four hex digits is left unchanged.
        assertEquals("%u12", QiYuHelper.unescape("%u12"));
    }
}
