/*
 * Tests the chat's evaluation invitation message. Each test sets the server's evaluation settings,
 * opens the chat, has the staff send an invitation and clicks through it. It covers submitting
 * through the dialog, a modifiable evaluation, the time limit, and an app-provided custom
 * evaluation that replaces the dialog.
 */
package session.evaluation.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.api.evaluation.EvaluationManager;
import app.api.evaluation.model.EvaluationEntry;

import host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluateEventViewHolderTest {
    Host host = new Host().launch();

    /**
     * The custom evaluation is set on a singleton, so it is cleared after each test to keep it
     * from reaching the next one.
     */
    @After
    public void noCustomEvaluation() {
        EvaluationManager.getInstance().setCustomEvaluation(null);
    }

    /**
     * Returns the reply to the invitation, which lists the message's texts and its button.
     */
    String invite(String settings) {
        host.exec("server evaluation " + settings);
        host.exec("call QiYuHelper.openServiceActivity");
        return host.exec("staff 小明 invite");
    }

    @Test
    public void theInvitationOpensTheEvaluationAndThenReadsEvaluated() {
        assertTrue(invite("{}").contains("[客服小明邀请您对本次服务进行评价] [立即评价]"));
        assertTrue(host.exec("click 立即评价").contains("DIALOG: EvaluationDialog"));
        host.exec("click 满意");
        host.exec("click 回复及时");
        host.exec("click 已解决");
        String out = host.exec("click 提交评价");
        // The submitted line carries score 4 for the choice clicked, the one tag chosen, an empty
        // remark and resolved 1.
        assertTrue(out, out.contains(": score 4, tags [\"回复及时\"], remark , resolved 1"));
        assertTrue(out, out.contains("[客服小明邀请您对本次服务进行评价] [已评价]"));
        // A later invitation must show the older message as evaluated first, then the new
        // invitation with its own button text.
        assertTrue(host.exec("staff 小明 invite").contains("[已评价] [客服小明邀请您对本次服务进行评价] [再次评价]"));
    }

    @Test
    public void aModifiableEvaluationIsOfferedForChange() {
        invite("{\"modifiable\":true}");
        host.exec("click 立即评价");
        host.exec("click 满意");
        host.exec("click 已解决");
        host.exec("click 提交评价");
        // With modifiable set, the new invitation's button text differs from the one in the plain
        // case.
        assertTrue(host.exec("staff 小明 invite").contains("[已评价] [客服小明邀请您对本次服务进行评价] [修改评价]"));
    }

    @Test
    public void pastTheTimeLimitTheInvitationOnlySaysSo() {
        // timeout 0 leaves no time to answer, so the click must only give the toast and open no
        // dialog.
        invite("{\"timeout\":0}");
        String out = host.exec("click 立即评价");
        assertTrue(out, out.contains("TOAST: 评价已超时") && !out.contains("DIALOG"));
    }

    @Test
    public void theAppsOwnEvaluationTakesTheInvitation() {
        EvaluationEntry[] got = new EvaluationEntry[1];
        // Stores the entry handed to the custom handler. onStateChanged is left empty because it
        // is not checked.
        EvaluationManager.getInstance().setCustomEvaluation(new EvaluationManager.CustomEvaluation() {
            @Override
            public void onEvaluationClick(EvaluationEntry entry, Context context) {
                got[0] = entry;
            }

            @Override
            public void onStateChanged(int state) {
            }
        });
        invite("{\"type\":2}");
        String out = host.exec("click 立即评价");
        assertTrue(out, !out.contains("DIALOG"));
        // The type from the server settings and the first option's title must both reach the
        // custom handler.
        assertEquals(2, got[0].type);
        assertEquals("满意", ((app.sdk.chat.api.evaluation.entry.EvaluationChoice) got[0].options.get(0)).getTitle());
    }
}
