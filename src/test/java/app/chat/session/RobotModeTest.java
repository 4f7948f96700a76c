package app.chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.resources.drawable.AppConfig;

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
        assertEquals(1, AppConfig.getSessionManager().getServiceMode("kefu"));
        assertTrue(out, out.contains("[如何充值] [房卡怎么用] [发送]"));
        out = host.exec("click 如何充值");
        assertTrue(out, out.contains(": 如何充值") && out.contains("[在游戏大厅点右上角的商城，选好数量后用微信支付即可。"));
    }
}
