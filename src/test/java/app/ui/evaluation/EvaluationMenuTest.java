/*
 * Tests the evaluation flow of the customer-service screen, both from the title-bar icon and from
 * the dialog a staff close offers. The server command sets the evaluation rules before the screen
 * opens. The icon's drawable level shows the state: 1 before an evaluation, 2 once one has been
 * stored. A zero timeout checks both the toast shown on close and the server's refusal of a late
 * submit.
 */
package app.ui.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluationMenuTest {
    /**
     * The title-bar evaluation icon, found and clicked by this id.
     */
    static final String ICON = "ysf_evaluation_star_level_list_dark";
    /**
     * JUnit creates a new instance for each test, so each test gets its own launched host.
     */
    Host host = new Host().launch();

    String open(String settings) {
        host.exec("server evaluation " + settings);
        return host.exec("call QiYuHelper.openServiceActivity");
    }

    /**
     * Reads the icon's drawable level: 1 before evaluation and 2 after, as the first test asserts.
     */
    int level() {
        return ((ImageView) host.find(ICON)).getDrawable().getLevel();
    }

    @Test
    public void theTitleBarEvaluationIsStoredAndTheIconThenShowsEvaluated() {
        open("{}");
        assertEquals(1, level());
        assertTrue(host.exec("click " + ICON).contains("DIALOG: EvaluationDialog"));
        host.exec("click 不满意");
        host.exec("click 已解决");
        // A dissatisfied rating without any tag is refused with a toast, and the dialog stays open
        // for the tag.
        assertTrue(host.exec("click 提交评价").contains("TOAST: 请选择标签"));
        host.exec("click 回复慢");
        host.exec("type ysf_evaluation_dialog_remark 太慢了");
        String out = host.exec("click 提交评价");
        // The server line records the score, the chosen tag as a JSON array, the remark and the
        // resolved flag.
        assertTrue(out, out.contains(": score 2, tags [\"回复慢\"], remark 太慢了, resolved 1"));
        assertEquals(2, level());
        // evaluated already, the close offers nothing
        assertFalse(host.exec("staff 小明 close").contains("DIALOG"));
    }

    @Test
    public void aStaffCloseOffersTheEvaluation() {
        open("{}");
        assertTrue(host.exec("staff 小明 close").contains("DIALOG: EvaluationDialog"));
    }

    @Test
    public void pastTheTimeLimitTheTimeoutToastShows() {
        open("{\"timeout\":0}");
        String out = host.exec("staff 小明 close");
        // With no time left, the close shows the timeout toast instead of the dialog.
        assertTrue(out, out.contains("TOAST: 评价已超时") && !out.contains("DIALOG"));
    }

    @Test
    public void theServerRefusesAnEvaluationPastTheTimeLimit() {
        open("{\"timeout\":0}");
        host.exec("click " + ICON);
        host.exec("click 满意");
        host.exec("click 已解决");
        // The staff close happens while the dialog is still open, so the submit that follows is
        // the one that comes too late.
        host.exec("staff 小明 close");
        String out = host.exec("click 提交评价");
        assertTrue(out, out.contains("SERVER: refuses the evaluation of session") && out.contains("TOAST: 评价失败"));
    }
}
