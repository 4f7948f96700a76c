/*
 * Checks each sharing call the game exposes to the messenger. Setup installs the messenger in the
 * host and writes a 300×200 PNG to the cache. Each test runs one call, takes the last intent
 * started toward the messenger's entry activity, and rebuilds the request from its extras to check
 * the scene, media object, texts and thumbnail. A missing picture must give a toast and start
 * nothing.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import host.Host;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest {
    Host host;
    String pic;

    @Before
    public void start() throws Exception {
        host = new Host().launch();
        host.exec("wechat install");
        // The picture must be a real PNG on disk, because the calls check that it exists and build
        // thumbnail data from it.
        File file = new File(host.front().getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pic = file.getPath();
    }

    /** Runs the line and returns the request that reached WeChat's entry activity. */
    SendMessageToWX.Req sent(String line) {
        // The reply must contain this exact intent text, flags and component included, or the
        // request is not returned at all.
        assertTrue(host.exec(line).contains("STARTED: #Intent;launchFlags=0x18000000;component=com.tencent.mm/.plugin.base.stub.WXEntryActivity"));
        Intent intent = host.started.get(host.started.size() - 1);
        // The Req constructor reads the fields back from the extras, so the checks see exactly
        // what was sent.
        return new SendMessageToWX.Req(intent.getExtras());
    }

    /**
     * Reads the "_mmessage_content" extra of the last started intent, whose end carries the app id
     * the request was sent under.
     */
    String appId() {
        return host.started.get(host.started.size() - 1).getStringExtra("_mmessage_content");
    }

    @Test
    public void pictureToChat() {
        SendMessageToWX.Req req = sent("call shareWeChatPic [\"" + pic + "\"]");
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(pic, ((WXImageObject) req.message.mediaObject).imagePath);
        assertNotNull(req.message.thumbData);
        // The default app id is checked here, and an explicit one is checked in
        // pictureUnderAnotherAppId.
        assertTrue(appId().endsWith("appid=wx0000000000000000"));
    }

    @Test
    public void pictureToMoments() {
        SendMessageToWX.Req req = sent("call shareWeChatPicToMoments [\"" + pic + "\"]");
        // The Moments call differs from the chat call only in its scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(pic, ((WXImageObject) req.message.mediaObject).imagePath);
    }

    @Test
    public void pictureUnderAnotherAppId() {
        SendMessageToWX.Req req = sent("call shareWeChatPicWithAppId [\"" + pic + "\",\"wx1234\"]");
        assertEquals(pic, ((WXImageObject) req.message.mediaObject).imagePath);
        assertTrue(appId().endsWith("appid=wx1234"));
    }

    @Test
    public void missingPictureIsToldAndNotSent() {
        // The path does not exist, so the call must stop at the toast and start nothing.
        String out = host.exec("call shareWeChatPic [\"/none/x.png\"]");
        assertTrue(out.contains("TOAST: 分享的图片不存在：/none/x.png"));
        assertFalse(out.contains("STARTED"));
    }

    @Test
    public void linkToChat() {
        SendMessageToWX.Req req = sent("call shareWeChatUrl [\"https://game.example/r\",\"来打牌\",\"三缺一\"]");
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // A link share carries a WXWebpageObject, with the second and third arguments as title and
        // description.
        assertEquals("https://game.example/r", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("来打牌", req.message.title);
        assertEquals("三缺一", req.message.description);
    }

    @Test
    public void linkToMoments() {
        SendMessageToWX.Req req = sent("call shareWeChatUrlToMoments [\"https://game.example/r\",\"来打牌\",\"三缺一\"]");
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("https://game.example/r", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void miniProgram() {
        // Of these arguments the test checks the user name, type, title, path and web page URL.
        // The picture only has to produce thumbnail data.
        SendMessageToWX.Req req = sent("call shareWeChatMiniProgram [\"gh_card\",2,\"牌局\",\"房间 42\",\"pages/room?id=42\",\"" + pic + "\",\"https://game.example/room.png\"]");
        WXMiniProgramObject program = (WXMiniProgramObject) req.message.mediaObject;
        // The call adds "@app" to the user name and ".html" before the query, so "gh_card" becomes
        // "gh_card@app" and "pages/room?id=42" becomes "pages/room.html?id=42".
        assertEquals("gh_card@app", program.userName);
        assertEquals(2, program.miniprogramType);
        assertEquals("pages/room.html?id=42", program.path);
        assertEquals("https://game.example/room.png", program.webpageUrl);
        assertEquals("牌局", req.message.title);
        assertNotNull(req.message.thumbData);
    }
}
