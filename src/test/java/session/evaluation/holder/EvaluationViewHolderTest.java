/*
 * Drives a staff session's evaluation form through the host's command lines and checks what its
 * rows show and what the server prints. Each test starts with a session of 小明 whose evaluation
 * settings are of type 4 and with the form in the chat.
 */
package session.evaluation.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluationViewHolderTest {
    Host host;

    @Before
    public void start() {
        host = new Host().launch();
        // The settings are sent before the session opens, because ChatServer copies them into a
        // session only when a staff member takes it.
        host.exec("server evaluation {\"type\":4}");
        host.exec("call QiYuHelper.openServiceActivity");
        host.exec("staff 小明 form");
    }

    @Test
    public void theFormAsksForWhatTheScoreNeedsAndSendsTheEvaluation() {
        // Type 4 gives four score icons.
        assertEquals(4, ((ViewGroup) host.find("ysf_evaluation_bubble_radio_group")).getChildCount());
        // the first icon is the lowest score, which needs a tag and a remark
        assertTrue(host.exec("click ysf_evaluation_bubble_radio_group#0").contains("[非常不满意] [态度差] [没解决问题]"));
        // Submit checks in order: resolved first, then a tag, then a remark, each refusal being a
        // toast.
        assertTrue(host.exec("click ysf_btn_evaluator_bubble_submit").contains("TOAST: 请选择本次问题是否解决"));
        host.exec("click 已解决");
        assertTrue(host.exec("click ysf_btn_evaluator_bubble_submit").contains("TOAST: 请选择标签"));
        host.exec("click 态度差");
        assertTrue(host.exec("click ysf_btn_evaluator_bubble_submit").contains("TOAST: 请填写备注"));
        host.exec("click ysf_evaluation_bubble_et_remark");
        // 250 characters are typed, but the counter and the remark that is sent stop at 200.
        host.exec("type ysf_evaluation_remark_edit " + "慢".repeat(250));
        assertTrue(host.exec("click 完成").contains("[200/200]"));
        String out = host.exec("click ysf_btn_evaluator_bubble_submit");
        // This matches the line that ChatServer.evaluate prints, so the server receives the remark
        // cut to 200.
        assertTrue(out, out.contains(": score 1, tags [\"态度差\"], remark " + "慢".repeat(200) + ", resolved 1"));
        assertTrue(out, out.contains("[评价完成]"));
    }

    @Test
    public void cancelClearsTheScoreAndItsRows() {
        host.exec("click ysf_evaluation_bubble_radio_group#1");
        String out = host.exec("click ysf_btn_evaluator_bubble_cancel");
        assertFalse(out, out.contains("不满意") || out.contains("回复慢") || out.contains("[提交]"));
        // Cancel leaves no icon selected, including the last one.
        assertFalse(host.find("ysf_evaluation_bubble_radio_group#3").isSelected());
    }

    @Test
    public void aFormShownInTheRowOfAReadOnlyOneOffersItsTags() {
        host.exec("staff 小明 form readonly");
        // Twelve messages come between the read-only form and the new one.
        for (int i = 1; i <= 12; i++) {
            host.exec("staff 小明 say 消息" + i);
        }
        host.exec("staff 小明 form");
        String out = host.exec("click ysf_evaluation_bubble_radio_group#0");
        assertTrue(out, out.contains("[非常不满意] [态度差] [没解决问题]"));
    }
}
