/*
 * Drives SessionFragment through host commands that play the server and staff side. The tests
 * cover queueing, no staff on duty, the leave-message screen, typing status, reconnects after
 * server outages, server result codes, product cards, auto messages and quitting. They also cover
 * the back key while queued, sessions open at another entry, the title-bar menu and pushed events.
 * Most tests start from open() and assert on the text each command returns. Numeric outcomes are
 * read from the session manager's queue count and from the fragment's sessionState, reached
 * through fragment().
 */
package app.chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.chat.message.MessageStatus;
import app.resources.drawable.AppConfig;
import app.resources.drawable.ViewIds;
import app.session.model.MessageView;
import app.storage.MessageStorage;

import host.Host;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionFragmentTest {
    /**
     * Clicks the title bar's close icon, which asks to confirm quitting while a session runs.
     */
    static final String CLOSE = "click ysf_ic_menu_close_dark_selector";
    Host host;

    @Before
    public void start() {
        host = new Host().launch();
    }

    String open() {
        // The wait 1100 output is appended so the returned text includes what follows the session
        // request.
        return host.exec("call QiYuHelper.openServiceActivity") + host.exec("wait 1100");
    }

    @Test
    public void allStaffBusyQueuesUntilAStaffMemberFreesUp() {
        // One customer ahead puts this request at place 1 in the queue.
        host.exec("server customer c1");
        String out = open();
        assertTrue(out, out.contains("queued at 1"));
        assertEquals(1, AppConfig.getSessionManager().getQueueCount("kefu"));
        out = host.exec("staff 小明 close");
        assertTrue(out, out.contains("[客服小明为您服务]"));
        assertEquals(0, AppConfig.getSessionManager().getQueueCount("kefu"));
        // Once staff takes over, the queue bubble's cancel button is disabled.
        assertFalse(host.find("取消排队").isEnabled());
    }

    @Test
    public void noStaffOnDutyLeavesTheNoStaffTip() {
        host.exec("staff 小明 off");
        String out = open();
        assertTrue(out, out.contains("[当前客服不在线，请留言]"));
        // With the default service status only the tip shows; the leave-message screen opens only
        // with status 0, as the next test checks.
        assertFalse(out, out.contains("LeaveMessageActivity"));
    }

    @Test
    public void noStaffOnDutyWithServiceStatusZeroOpensLeaveMessage() {
        host.exec("staff 小明 off");
        host.exec("server status 0");
        String out = open();
        assertTrue(out, out.contains("STARTED: #Intent;component=com.calnotro.longcard/com.qiyukf.unicorn.ui.activity.LeaveMessageActivity"));
        // The leave-message intent carries the offline tip as its tip extra.
        assertTrue(host.started.get(host.started.size() - 1).getStringExtra("tip").contains("当前客服不在线"));
    }

    @Test
    public void afterTheLeaveMessageScreenTheInputOffersItAgain() {
        host.exec("staff 小明 off");
        host.exec("server status 0");
        open();
        host.exec("back");
        // After returning, the input area offers the leave-message entry, which starts the same
        // activity.
        String out = host.exec("click 留言");
        assertTrue(out, out.contains("STARTED: #Intent;component=com.calnotro.longcard/com.qiyukf.unicorn.ui.activity.LeaveMessageActivity"));
    }

    @Test
    public void theStaffMembersStatusShowsAsTypingInTheTitleForAWhile() {
        open();
        assertTrue(host.exec("staff 小明 status").contains("[对方正在输入…]"));
        // After wait 5000 the title returns from the typing notice to its normal text.
        assertTrue(host.exec("wait 5000").contains("[长牌]"));
    }

    @Test
    public void aStaffRequestMadeWhileTheServerIsDownIsMadeAgainOnceItIsBack() {
        // Covers two outages. The first request waits in a connecting state and goes out once the
        // server is up. The second, made from the human-service button after quitting, shows the
        // retry text until the server returns.
        host.exec("server down");
        assertTrue(open().contains("[正在连接客服…]"));
        assertTrue(host.exec("server up").contains("[客服小明为您服务]"));
        host.exec(CLOSE);
        host.exec("click 确定");
        host.exec("server down");
        host.exec("click ysf_human_service_dark1");
        assertTrue(host.exec("wait 1100").contains("[出现了一点问题重新连接]"));
        assertTrue(host.exec("server up").contains("小明 takes the session"));
    }

    @Test
    public void theServersWordAfterItsAnswerSetsTheStateAndAnErrorOffersTheRetryLink() {
        host.exec("server customer c1");
        open();
        // Each result code sets its own state: 302 gives 3 and disables queue cancelling, 303
        // gives 9, 500 shows the retry link, and 301 after reconnecting gives 1.
        String out = host.exec("server result 302 客服都下班了");
        assertTrue(out, out.contains("[客服都下班了]"));
        assertEquals(3, fragment().sessionState);
        assertFalse(host.find("取消排队").isEnabled());
        assertTrue(host.exec("server result 303 您要找的客服不在了").contains("[您要找的客服不在了]"));
        assertEquals(9, fragment().sessionState);
        assertTrue(host.exec("server result 500").contains("[出现了一点问题重新连接]"));
        assertTrue(host.exec("click 重新连接").contains("queued at 1"));
        host.exec("server result 301");
        assertEquals(1, fragment().sessionState);
    }

    @Test
    public void aProductThatTheServerDoesNotKnowShowsTheInvalidTip() {
        String out = host.exec("chat {\"productDetail\":{\"title\":\"长牌礼包\",\"url\":\"http://shop/1\"}}", "[当前商品已失效]");
        assertTrue(out, out.contains("长牌礼包 is no product of the server"));
        // A product the server does not know leaves the fragment in state 5 with the invalid tip.
        assertEquals(5, fragment().sessionState);
    }

    @Test
    public void theAutoMessageGoesOutOnceStaffTakesTheSession() {
        // The autoMessage goes to staff as soon as a staff member takes the session.
        String out = host.exec("chat {\"title\":\"商品咨询\",\"sourceTitle\":\"长牌会员\",\"autoMessage\":\"我想咨询会员\"}");
        assertTrue(out, out.contains("SERVER: 小明 <- "));
        assertTrue(out, out.contains(": 我想咨询会员"));
        assertTrue(out, out.contains("[我想咨询会员] [发送] [+] [商品咨询]"));
    }

    @Test
    public void theChatScreenItsRowsAndItsDialogsFindEachResourceThatTheyShow() {
        String out = open() + host.exec("staff 小明 say 你好") + host.exec("staff 小明 close");
        assertTrue(out, out.contains("[你好]") && out.contains("DIALOG: EvaluationDialog"));
        // The test fails if any output mentions Invalid ID, which covers the chat screen, a staff
        // line and the evaluation dialog.
        assertFalse(out, out.contains("Invalid ID"));
    }

    @Test
    public void typedTextReachesTheStaffAndShowsAsSentAndAnEmptyFieldSendsNothing() {
        open();
        // The text after the id is only whitespace, so the send click must reach no server.
        host.exec("type ysf_message_edit_text  ");
        assertFalse(host.exec("click ysf_message_send_button").contains("SERVER"));
        host.exec("type ysf_message_edit_text 你好");
        String out = host.exec("click ysf_message_send_button");
        assertTrue(out, out.contains("SERVER: 小明 <- ") && out.contains(": 你好"));
        List<MessageView> messages = MessageStorage.query("kefu");
        MessageView sent = messages.get(messages.size() - 1);
        assertEquals("你好", sent.getContent());
        // The newest stored kefu message holds the typed text and ends as success.
        assertEquals(MessageStatus.success, sent.getStatus());
    }

    @Test
    public void theStaffMembersLineShowsInTheList() {
        open();
        String out = host.exec("staff 小明 say 您好，请问有什么可以帮您？");
        assertTrue(out, out.contains("[小明] [您好，请问有什么可以帮您？]"));
    }

    @Test
    public void theSourceProductCardGoesToTheStaffOncePerSession() {
        String chat = "chat {\"productDetail\":{\"title\":\"长牌月卡\",\"url\":\"http://shop/1\",\"show\":0}}";
        String out = host.exec(chat, "长牌月卡");
        // With show 0 the card goes to staff as cmd 65; reopening the same source later must
        // neither send nor show it again.
        assertTrue(out, out.contains("SERVER: 小明 <- ") && out.contains("\"cmd\":65,\"title\":\"长牌月卡\""));
        host.exec("back");
        out = host.exec(chat) + host.exec("wait 1000");
        assertFalse(out, out.contains("长牌月卡"));
    }

    @Test
    public void aProductCardThatTheUserSendsIsOnlyShown() {
        String out = host.exec("chat {\"productDetail\":{\"title\":\"长牌礼包\",\"url\":\"http://shop/1\",\"show\":1,\"sendByUser\":true}}", "[长牌礼包]");
        assertTrue(out, out.contains("[客服小明为您服务] [") && out.contains("[长牌礼包] [发送]"));
        // sendByUser with show 1 only displays the card, so no line marked as sent to staff
        // appears.
        assertFalse(out, out.contains("<- "));
    }

    SessionFragment fragment() {
        return (SessionFragment) host.front().getFragmentManager().findFragmentById(ViewIds.ysf_message_fragment_container);
    }

    @Test
    public void quitIsConfirmedEndsTheSessionWithASeparatorAndAFailureShowsInTheDialog() {
        open();
        assertTrue(host.exec(CLOSE).contains("[确定退出当前会话吗？]"));
        String out = host.exec("click 确定");
        assertTrue(out, out.contains("quit the session with 小明") && out.contains("[[您退出了会话]]"));
        // A confirmed quit leaves state 8.
        assertEquals(8, fragment().sessionState);
        // the session's evaluation joins the title bar, so the close icon is behind "more"
        host.exec("click ysf_ic_menu_more_dark");
        // A second close after quitting only toasts that the session is over.
        assertTrue(host.exec(CLOSE).contains("TOAST: 会话已退出"));
        host.exec("click ysf_human_service_dark1");
        host.exec(CLOSE);
        host.exec("server down");
        // With the server down, the confirmed quit fails and the dialog shows the failure text.
        assertTrue(host.exec("click 确定").contains("[退出会话失败]"));
    }

    @Test
    public void theQueueBubbleShowsThePlaceAndItsButtonLeavesTheQueue() {
        host.exec("server customer c1");
        host.exec("server customer c2");
        // Two customers ahead give place 2. When staff frees up, a new bubble shows place 1.
        assertTrue(open().contains("[排队中，您是第2位] [取消排队]"));
        assertTrue(host.exec("staff 小明 close").contains("[排队中，您是第1位] [取消排队]"));
        // the bubble of the older place is done; the newest leaves the queue
        assertFalse(host.find("取消排队").isEnabled());
        // Cell 2 is the newest bubble's button; leaving the queue drops the state to 0 and the
        // queue count to 0.
        assertTrue(host.exec("cell ysf_btn_msg_event_base 2").contains("left the queue"));
        assertEquals(0, fragment().sessionState);
        assertEquals(0, AppConfig.getSessionManager().getQueueCount("kefu"));
    }

    @Test
    public void backWhileQueuedLeavesTheScreenOrTheQueue() {
        host.exec("server customer c1");
        open();
        host.exec("back");
        String out = host.exec("click 离开");
        // Leaving the screen keeps the queue place, since no leave-queue message goes out.
        assertTrue(out, out.contains("SCREEN: AppActivity") && !out.contains("left the queue"));
        open();
        assertTrue(host.exec("back").contains("[您正在排队，是否离开？] [离开] [退出排队]"));
        assertTrue(host.exec("click 退出排队").contains("left the queue"));
        // The first bubble's button, at cell 1, is spent and sends nothing.
        assertFalse(host.exec("cell ysf_btn_msg_event_base 1").contains("SERVER"));
    }

    @Test
    public void aSessionAtAnotherEntryIsKeptOrStartedAnew() {
        host.exec("server elsewhere");
        // Cancelling the prompt sends nothing and keeps state 1. Later, after a quit, confirming
        // the prompt leaves the other entry and staff takes the session.
        assertTrue(open().contains("[您有会话正在进行中，是否结束会话发起新的咨询]"));
        String out = host.exec("click 取消");
        assertFalse(out, out.contains("SERVER"));
        assertEquals(1, fragment().sessionState);
        host.exec(CLOSE);
        host.exec("click 确定");
        host.exec("server elsewhere");
        host.exec("click ysf_human_service_dark1");
        out = host.exec("click 确定");
        assertTrue(out, out.contains("leaves the other entry") && out.contains("小明 takes the session"));
    }

    @Test
    public void theTitleBarOffersWhatTheStateAllowsAndItsItemsReachTheirHandlers() {
        host.exec("chat {\"groupId\":9}");
        // The robot group's more menu shows its items, and hiding the keyboard brings the quick
        // entries into view.
        assertTrue(host.exec("click ysf_ic_menu_more_dark").contains("[充值中心] [收起键盘]"));
        assertTrue(host.exec("click 收起键盘").contains("[如何充值]"));
        assertTrue(host.exec("click ysf_human_service_dark1").contains("小明 takes the session"));
        assertTrue(host.exec(CLOSE).contains("[确定退出当前会话吗？]"));
        host.exec("click 取消");
        host.exec("staff 小明 close");
        host.exec("back");
        host.exec("click ysf_ic_menu_more_dark");
        // After staff closes and back is pressed, the close item is disabled, yet the
        // human-service button still starts a session.
        assertFalse(host.find("ysf_ic_menu_close_dark_selector").isEnabled());
        host.exec(CLOSE);
        assertTrue(host.exec("click ysf_human_service_dark1").contains("小明 takes the session"));
    }

    @Test
    public void pushedEventsEndTransferWithdrawAndWaitForAGroup() {
        host.exec("chat {\"groupId\":1}");
        host.exec("staff 小明 say 你好");
        String out = host.exec("staff 小明 withdraw");
        // A withdrawn line is replaced by the withdrawal notice, and the original text disappears.
        assertTrue(out, out.contains("[小明撤回了一条消息]") && !out.contains("[你好]"));
        host.exec("staff 小红 on");
        assertTrue(host.exec("staff 小明 transfer 小红").contains("[客服小红为您服务]"));
        host.exec("staff 小红 close");
        host.exec("back");
        // Closing leaves state 8. The group event moves it to 7, and the next typed message then
        // brings a staff member.
        assertEquals(8, fragment().sessionState);
        assertTrue(host.exec("server group").contains("[请发送消息，为您分配客服分组]"));
        assertEquals(7, fragment().sessionState);
        host.exec("type ysf_message_edit_text 你好");
        assertTrue(host.exec("click ysf_message_send_button").contains("小明 takes the session"));
    }
}
