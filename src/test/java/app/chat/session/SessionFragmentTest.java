package app.chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.chat.message.MessageStatus;
import app.resources.drawable.AppConfig;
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
    Host host;

    @Before
    public void start() {
        host = new Host().launch();
    }

    String open() {
        return host.exec("call QiYuHelper.openServiceActivity") + host.exec("wait 1100");
    }

    @Test
    public void allStaffBusyQueuesUntilAStaffMemberFreesUp() {
        host.exec("server customer c1");
        String out = open();
        assertTrue(out, out.contains("queued at 1"));
        assertEquals(1, AppConfig.getSessionManager().getQueueCount("kefu"));
        out = host.exec("staff 小明 close");
        assertTrue(out, out.contains("[客服小明为您服务]"));
        assertEquals(0, AppConfig.getSessionManager().getQueueCount("kefu"));
    }

    @Test
    public void noStaffOnDutyLeavesTheNoStaffTip() {
        host.exec("staff 小明 off");
        String out = open();
        assertTrue(out, out.contains("[当前客服不在线，请留言]"));
        assertFalse(out, out.contains("LeaveMessageActivity"));
    }

    @Test
    public void noStaffOnDutyWithServiceStatusZeroOpensLeaveMessage() {
        host.exec("staff 小明 off");
        host.exec("server status 0");
        String out = open();
        assertTrue(out, out.contains("STARTED: #Intent;component=com.calnotro.longcard/com.qiyukf.unicorn.ui.activity.LeaveMessageActivity"));
        assertTrue(host.started.get(host.started.size() - 1).getStringExtra("tip").contains("当前客服不在线"));
    }

    @Test
    public void anErrorCodeShowsTheRetryLinkAndRetryReachesStaff() {
        host.exec("server down");
        assertTrue(open().contains("[出现了一点问题重新连接]"));
        host.exec("server up");
        String out = host.exec("click 重新连接");
        assertTrue(out, out.contains("[客服小明为您服务]"));
    }

    @Test
    public void theAutoMessageGoesOutOnceStaffTakesTheSession() {
        String out = host.exec("chat {\"title\":\"商品咨询\",\"sourceTitle\":\"长牌会员\",\"autoMessage\":\"我想咨询会员\"}");
        assertTrue(out, out.contains("SERVER: 小明 <- "));
        assertTrue(out, out.contains(": 我想咨询会员"));
        assertTrue(out, out.contains("[我想咨询会员] [发送] [+] [商品咨询]"));
    }

    @Test
    public void typedTextReachesTheStaffAndShowsAsSentAndAnEmptyFieldSendsNothing() {
        open();
        host.exec("type ysf_message_edit_text  ");
        assertFalse(host.exec("click ysf_message_send_button").contains("SERVER"));
        host.exec("type ysf_message_edit_text 你好");
        String out = host.exec("click ysf_message_send_button");
        assertTrue(out, out.contains("SERVER: 小明 <- ") && out.contains(": 你好"));
        List<MessageView> messages = MessageStorage.query("kefu");
        MessageView sent = messages.get(messages.size() - 1);
        assertEquals("你好", sent.getContent());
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
        String chat = "chat {\"productDetail\":{\"title\":\"长牌礼包\",\"url\":\"http://shop/1\",\"show\":0}}";
        String out = host.exec(chat, "长牌礼包");
        assertTrue(out, out.contains("SERVER: 小明 <- ") && out.contains("\"cmd\":65,\"title\":\"长牌礼包\""));
        host.exec("back");
        out = host.exec(chat) + host.exec("wait 1000");
        assertFalse(out, out.contains("长牌礼包"));
    }

    @Test
    public void aProductCardThatTheUserSendsIsOnlyShown() {
        String out = host.exec("chat {\"productDetail\":{\"title\":\"长牌礼包\",\"url\":\"http://shop/1\",\"show\":1,\"sendByUser\":true}}", "[长牌礼包]");
        assertTrue(out, out.contains("[客服小明为您服务] [长牌礼包]"));
        assertFalse(out, out.contains("<- "));
    }
}
