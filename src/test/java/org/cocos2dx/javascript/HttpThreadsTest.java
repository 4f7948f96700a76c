/*
 * Runs the game's HTTP calls against a local server that the host serves from a temporary folder.
 * It covers a POST whose reply reaches a JS callback, an unreachable address that only logs, and a
 * download that is written to disk and whose path is handed to JS.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.Host;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpThreadsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Host host;
    String server;

    @Before
    public void start() throws Exception {
        host = new Host().launch();
        Files.writeString(tmp.newFile("notice.txt").toPath(), "今日比赛");
        // The base URL is taken from the token after "SERVING: ". The tests append file names
        // straight onto it, so it is expected to end with a slash.
        server = host.exec("serve " + tmp.getRoot()).replaceAll("(?s).*SERVING: (\\S+).*", "$1");
    }

    @Test
    public void postReachesTheServerAndItsReplyTheCallback() {
        String out = host.exec("call httpSend [\"" + server + "score\",\"{\\\"score\\\":3}\",\"onSent\"]", "onSent");
        assertTrue(out, out.contains("POSTED: {\"score\":3}"));
        // The reply body is dispatched with its quotes escaped, so JS receives the same JSON that
        // the server got.
        assertTrue(out, out.contains("dispatchCustomEvent('onSent','{\\\"score\\\":3}' )"));
    }

    @Test
    public void unreachableUrlGivesNoCallback() {
        // Port 1 on loopback is used as an address with nothing listening. The test waits for the
        // log line, checks that no callback fired and checks that the game still answers.
        String out = host.exec("call httpSend [\"http://127.0.0.1:1/score\",\"x\",\"onSent\"]", "LOG: http");
        assertTrue(out, out.contains("LOG: http: send http://127.0.0.1:1/score failed"));
        assertFalse(out, out.contains("onSent"));
        assertTrue(host.exec("call queryBatteryCount").contains("BatteryCount"));
    }

    @Test
    public void downloadWritesTheFileAndHandsItsPath() throws Exception {
        // The got folder is not created here, so finding the file after the call shows that the
        // download created it.
        File saved = new File(tmp.getRoot(), "got/n.txt");
        String out = host.exec("call download [\"" + server + "notice.txt\",\"" + saved.getParent() + "\",\"n.txt\",\"onGot\"]", "onGot");
        assertTrue(out, out.contains("dispatchCustomEvent('onGot','" + saved.getPath() + "' )"));
        assertEquals("今日比赛", Files.readString(saved.toPath()));
    }
}
