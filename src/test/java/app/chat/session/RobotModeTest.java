/*
 * Covers sessions served by the robot. A robot group or a robotFirst source opens one with service
 * mode 1, and its quick entries send questions to the robot. The human service button queues
 * behind waiting customers until staff is free, after which the mode turns 0. Further tests check
 * that an alternate queue keeps the quick entries, that a closed session's retry bubble
 * reconnects, and that a reopened robot chat keeps its title-bar menu.
 */
package app.chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.resources.drawable.AppConfig;
import app.resources.drawable.ViewIds;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RobotModeTest {
    Host host;

    @Before
    public void start() {
        host = new Host().launch();
    }

    @Test
    public void aRobotGroupOpensARobotSessionWhoseQuickEntriesAskTheRobot() {
        String out = host.exec("chat {\"groupId\":9}");
        assertTrue(out, out.contains("SERVER: 小七 takes the session"));
        // Mode 1 marks robot service for the kefu session; the staff test below expects 0 once
        // staff takes over.
        assertEquals(1, AppConfig.getSessionManager().getServiceMode("kefu"));
        assertTrue(out, out.contains("[如何充值] [房卡怎么用] [发送]"));
        out = host.exec("click 如何充值");
        assertTrue(out, out.contains(": 如何充值") && out.contains("[在游戏大厅点右上角的商城，选好数量后用微信支付即可。"));
    }

    @Test
    public void humanServiceFromTheRobotQueuesForStaffAndTheStaffSessionFollows() {
        // One waiting customer makes the human-service request queue at place 1.
        host.exec("server customer c1");
        host.exec("chat {\"robotFirst\":true}");
        String out = host.exec("click ysf_human_service_dark1");
        assertTrue(out, out.contains("queued at 1"));
        out = host.exec("staff 小明 close");
        assertTrue(out, out.contains("小明 takes the session") && out.contains("[客服小明为您服务]"));
        assertEquals(0, AppConfig.getSessionManager().getServiceMode("kefu"));
    }

    @Test
    public void anAlternateQueueKeepsTheRobotsQuickEntries() {
        host.exec("server customer c1");
        host.exec("server alternate on");
        host.exec("chat {\"robotFirst\":true}");
        // The wait 1100 output is appended so the alternate queue's bubble and entries are
        // included in the checked text.
        String out = host.exec("click ysf_human_service_dark1") + host.exec("wait 1100");
        assertTrue(out, out.contains("[排队中，您是第1位] [取消排队] [如何充值] [房卡怎么用]"));
        assertTrue(host.find("房卡怎么用").isShown());
        // State 10 is what the fragment holds while queued in alternate mode.
        assertEquals(10, ((SessionFragment) host.front().getFragmentManager().findFragmentById(ViewIds.ysf_message_fragment_container)).sessionState);
    }

    @Test
    public void theRetryBubbleOfAClosedSessionAsksForStaffAgainAndGreysOut() {
        host.exec("call QiYuHelper.openServiceActivity");
        // the close offers the evaluation; back closes it
        assertTrue(host.exec("staff 小明 close").contains("DIALOG: EvaluationDialog"));
        assertTrue(host.exec("back").contains("[客服小明结束了会话] [重新连接]"));
        String out = host.exec("click 重新连接");
        assertTrue(out, out.contains("小明 takes the session"));
        // Once used, the retry bubble's button is disabled.
        assertFalse(host.find("重新连接").isEnabled());
    }

    @Test
    public void aReopenedRobotSessionKeepsItsTitleBarAndItsHumanService() {
        host.exec("chat {\"robotFirst\":true}");
        host.exec("back");
        // The second chat command reopens the same robotFirst source after back.
        String out = host.exec("chat {\"robotFirst\":true}") + host.exec("click ysf_ic_menu_more_dark");
        assertTrue(out, out.contains("[充值中心] [收起键盘]"));
        host.exec("click 收起键盘");
        assertTrue(host.exec("click ysf_human_service_dark1").contains("小明 takes the session"));
    }
}
