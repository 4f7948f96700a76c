/*
 * Drives the main activity through the host's text commands. It checks that the battery level
 * reaches the JS side, that another app's component can be launched, that a missing component only
 * reports its error, and that a toast appears.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    Host host;

    @Before
    public void start() {
        host = new Host().launch();
    }

    @Test
    public void gameStartsAndBatteryLevelReachesJs() {
        // launch must leave the game's activity in front, and that must be the instance held in
        // the static AppActivity.ccActivity.
        assertEquals(host.front(), AppActivity.ccActivity);
        host.exec("battery 42");
        assertTrue(host.exec("call queryBatteryCount").contains("dispatchCustomEvent('BatteryCount','42' )"));
        // A second level shows that each query reads the current value and not the first one seen.
        host.exec("battery 87");
        assertTrue(host.exec("call queryBatteryCount").contains("dispatchCustomEvent('BatteryCount','87' )"));
    }

    @Test
    public void launchesAnotherAppsComponent() {
        host.exec("install com.other/com.other.Main");
        assertTrue(host.exec("call launchComponent [\"com.other\",\"com.other.Main\"]").contains("STARTED"));
        // The last entry of host.started is the intent that launchComponent sent.
        Intent started = host.started.get(host.started.size() - 1);
        assertEquals("com.other.Main", started.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        // The mask tests only the NEW_TASK bit, so other flags on the intent don't fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void missingComponentPrintsItsErrorAndTheGameRuns() {
        String out = host.exec("call launchComponent [\"com.none\",\"com.none.Main\"]");
        assertTrue(out, out.contains("ActivityNotFoundException"));
        // This follow-up call shows the game still answers after the failed launch.
        assertTrue(host.exec("call queryBatteryCount").contains("BatteryCount"));
    }

    @Test
    public void uploadFailedToastShows() {
        assertTrue(host.exec("call showUploadEmptyUrlToast").contains("TOAST: 上传录音失败，url为空"));
    }
}
