/*
 * Chats with the bot first and checks its answer cards: suggested questions, ratings with a remark
 * dialog, a multiple choice, and radio cards in single and checkbox forms. Each case asks a
 * question and reads the host's output, where the server's lines carry the SERVER prefix.
 */
package session.evaluation.holder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.resources.drawable.AppConfig;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RobotHoldersTest {
    Host host;

    @Before
    public void start() {
        host = new Host().launch();
        host.exec("chat {\"robotFirst\":true}");
    }

    /**
     * Types the text and sends it; the result is what the host printed for the send.
     */
    String ask(String text) {
        host.exec("type ysf_message_edit_text " + text);
        return host.exec("click ysf_message_send_button");
    }

    @Test
    public void anAnswerShowsItsQuestionsAndOneClickedIsAskedAndAnswered() {
        String out = ask("充值");
        assertTrue(out, out.contains("[您是不是想问：] [如何充值] [充值没有到账怎么办]"));
        out = host.exec("click 充值没有到账怎么办");
        // The clicked question goes out as a request with cmd 61 and id 2, and its answer comes
        // back with a hint and rating buttons.
        assertTrue(out, out.contains("\"cmd\":61,\"id\":2"));
        assertTrue(out, out.contains("[充值没有到账怎么办] [支付后一般一分钟内到账，请重新登录游戏刷新房卡数。] [没有解决？点右上角找人工客服] [有用] [没用]"));
    }

    @Test
    public void aRatingReachesTheServerAndTheRemarkDialogSendsItsText() {
        ask("如何充值");
        String out = host.exec("click ysf_robot_evaluate_useless");
        assertTrue(out, out.contains("rates the answer to 如何充值: useless"));
        assertTrue(host.find("ysf_robot_evaluate_useless").isSelected());
        assertFalse(host.find("ysf_robot_evaluate_useful").isSelected());
        assertTrue(host.exec("click ysf_robot_evaluation_content").contains("DIALOG: RobotEvaluationDialog"));
        host.exec("type ysf_dialog_input_evaluation_edit 没说清楚");
        out = host.exec("click 提交");
        // The remark is sent to the server and also shown next to the rating.
        assertTrue(out, out.contains("remarks on the answer to 如何充值: 没说清楚") && out.contains("[没用] [没说清楚]"));
    }

    @Test
    public void aMultipleChoiceOpensInADialogAndAPickIsSentOnceAndMarked() {
        // This is set before asking, so the multiple choice opens as a dialog.
        AppConfig.getOptions().popupMode = 1;
        assertTrue(ask("房卡").contains("DIALOG: ChoiceDialog"));
        String out = host.exec("click 加入房间");
        assertTrue(out, out.contains("picks 加入房间") && out.contains("[在大厅点加入房间"));
        View created = host.find("创建房间");
        // Once one option is picked, the others are disabled and clicking them sends nothing.
        assertFalse(created.isEnabled());
        assertFalse(host.exec("click 创建房间").contains("picks"));
    }

    @Test
    public void aRadioCardSendsTheTappedOption() {
        assertTrue(ask("遇到问题").contains("[请问您遇到了哪类问题？] [如何充值] [长牌怎么玩]"));
        String out = host.exec("click 长牌怎么玩");
        assertTrue(out, out.contains(": 长牌怎么玩") && out.contains("[在游戏大厅点帮助，可以看到每种玩法的规则。]"));
    }

    @Test
    public void aRadioCardsCheckboxFormSubmitsTheSelectedLabelsOnce() {
        assertTrue(ask("想了解").contains("[您想了解哪些内容？（可多选）] [充值] [玩法] [房间] [提交]"));
        String out = host.exec("click ysf_radio_btn_submit");
        // With nothing checked, the submit button is disabled and no SERVER line appears, so
        // nothing reached the server.
        assertTrue(out, out.contains("DISABLED: ysf_radio_btn_submit is not clicked") && !out.contains("SERVER"));
        host.exec("click 充值");
        host.exec("click 充值");
        // A second click unchecks 充值, so with nothing checked the button is disabled again.
        assertFalse(host.find("ysf_radio_btn_submit").isEnabled());
        host.exec("click 玩法");
        host.exec("click 房间");
        out = host.exec("click ysf_radio_btn_submit");
        // The checked labels go out joined by commas in the order they were checked, and the form
        // then disappears.
        assertTrue(out, out.contains(": 玩法,房间\n") && out.contains("[您是不是想问：] [长牌怎么玩] [房卡怎么用]"));
        assertFalse(out, out.contains("[提交]"));
    }
}
