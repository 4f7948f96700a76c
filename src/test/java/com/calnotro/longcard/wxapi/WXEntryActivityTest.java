/*
 * Tests the WeChat entry screen, which passes share, pay and login results from WeChat to the
 * game's JavaScript. Each result code becomes a script dispatch or call that the host prints as
 * output. Before each test, start launches the host and installs WeChat so replies can be
 * simulated. Opening the screen from WeChat copies its extra info to the clipboard and brings the
 * game's activity to the front.
 */
package com.calnotro.longcard.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import host.Host;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    Host host;

    @Before
    public void start() {
        host = new Host().launch();
        host.exec("wechat install");
    }

    @Test
    public void shareResultReachesJs() {
        // A share must be started before a share reply has something to answer.
        host.exec("call shareWeChatUrl [\"https://game.example/r\",\"t\",\"d\"]");
        // Success code 0 is passed on as errCode 0, and cancel code -2 as errCode 1.
        assertTrue(host.exec("wechat reply 0").contains("JS: cc.eventManager.dispatchCustomEvent('WX_SHARE_SUCCESS',{errCode:0} )"));
        assertTrue(host.exec("wechat reply -2").contains("JS: cc.eventManager.dispatchCustomEvent('WX_SHARE_SUCCESS',{errCode:1} )"));
    }

    @Test
    public void payResultReachesGame() {
        // Pay codes map to results: 0 gives 0, -2 gives 1, and -1 gives 2. The JSON is passed as
        // an escaped string, with platform 1.
        assertTrue(host.exec("wechat pay 0").contains("'payFinished','{\\\"result\\\":0,\\\"platform\\\":1,\\\"msg\\\":\\\"\\\"}'"));
        assertTrue(host.exec("wechat pay -2").contains("'payFinished','{\\\"result\\\":1,\\\"platform\\\":1,\\\"msg\\\":\\\"\\\"}'"));
        // The error message is URL-encoded, with its space written as a plus sign.
        assertTrue(host.exec("wechat pay -1 余额 不足").contains(
                "'payFinished','{\\\"result\\\":2,\\\"platform\\\":1,\\\"msg\\\":\\\"%E4%BD%99%E9%A2%9D+%E4%B8%8D%E8%B6%B3\\\"}'"));
    }

    @Test
    public void loginCodeIsSavedAndRefusalReachesJs() throws Exception {
        // A granted login passes errCode "0" as a string and writes the code to WXLoginCode.txt in
        // the app's files directory.
        assertTrue(host.exec("wechat login 0 c0de").contains("dispatchCustomEvent('WX_USER_LOGIN',{errCode:\"0\"} )"));
        File saved = new File(host.front().getFilesDir(), "WXLoginCode.txt");
        assertEquals("c0de", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        // A refused login passes its own code on unchanged.
        assertTrue(host.exec("wechat login -4").contains("dispatchCustomEvent('WX_USER_LOGIN',{errCode:\"-4\"} )"));
    }

    @Test
    public void openFromWeChatCopiesExtInfoAndBringsGameToFront() {
        host.exec("wechat show room=42");
        ClipboardManager clipboard = (ClipboardManager) host.front().getSystemService(Context.CLIPBOARD_SERVICE);
        // The ext info is copied wrapped in square brackets.
        assertEquals("[room=42]", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(AppActivity.ccActivity, host.front());
    }
}
