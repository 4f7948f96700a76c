/*
 * Drives the chat's plus-button actions panel through the Host command interface under Robolectric
 * and checks what each action does. Every test launches a fresh host and writes a 1234-byte file
 * of zeros. Most tests then open a chat from a JSON source and press the plus button through
 * open(). They click one action by its label, answer the permission or picker prompt with further
 * host commands, and assert on the returned text. Results that reach the chat are checked through
 * sent(), which reads the attachment JSON of the newest stored message of the kefu session.
 */
package app.chat.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ListView;

import app.chat.message.attachment.FileAttachment;
import app.session.model.MessageView;
import app.storage.MessageStorage;

import host.Host;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.List;

import lib.im.base.util.digest.FileDigest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionsPanelTest {
    Host host;
    /**
     * Zero-filled and 1234 bytes long, so every size assertion below expects 1234, whichever
     * action sends it.
     */
    File media;

    @Before
    public void start() throws Exception {
        host = new Host().launch();
        media = new File(RuntimeEnvironment.getApplication().getFilesDir(), "media.bin");
        Files.write(media.toPath(), new byte[1234]);
    }

    /**
     * Returns only the output of the plus-button click; the output of opening the chat is
     * discarded.
     */
    String open(String source) {
        host.exec("chat " + source);
        return host.exec("click ysf_message_input_plus");
    }

    /** The attachment of the last message of the chat, as it was sent. */
    JSONObject sent() throws Exception {
        // Needs at least one stored message, since an empty list makes get(size - 1) throw
        // IndexOutOfBoundsException.
        List<MessageView> messages = MessageStorage.query("kefu");
        return new JSONObject(messages.get(messages.size() - 1).getAttachment().toJson(true));
    }

    @Test
    public void photoWithThePermissionSendsThePickedImage() throws Exception {
        open("{}");
        host.exec("install com.gallery/.Pick android.intent.action.GET_CONTENT image/*");
        host.exec("click 图片");
        String out = host.exec("permission allow");
        assertTrue(out, out.contains("type=image/*"));
        out = host.exec("pick " + media, "小明 <- ");
        assertTrue(out, out.contains("[图片]") && out.contains("\"size\":1234"));
        // The attachment carries an upload URL on the local host, not the local file path.
        assertTrue(sent().getString("url").startsWith("http://127.0.0.1:"));
    }

    @Test
    public void photoWithoutThePermissionShowsItsToast() {
        open("{}");
        host.exec("click 图片");
        String out = host.exec("permission deny");
        assertTrue(out, out.contains("TOAST: 没有相册权限"));
    }

    @Test
    public void cameraSendsTheTakenPhoto() throws Exception {
        open("{}");
        host.exec("install com.camera/.Capture android.media.action.IMAGE_CAPTURE");
        host.exec("click 拍摄");
        host.exec("permission allow");
        String out = host.exec("camera ok", "小明 <- ");
        assertTrue(out, out.contains("[图片]"));
        assertEquals(4, sent().getInt("w"));
    }

    @Test
    public void audioAndVideoCarryTheirDurationAndSize() throws Exception {
        open("{}");
        host.exec("install com.music/.Pick android.intent.action.GET_CONTENT audio/*");
        host.exec("install com.camera/.Video android.media.action.VIDEO_CAPTURE");
        host.exec("click 音频");
        // The number after the path comes back as dur. For video a WxH size follows it, and 480 is
        // the h reported from 640x480.
        String out = host.exec("pick " + media + " 4200", "小明 <- ");
        assertTrue(out, out.contains("[语音]"));
        assertEquals(4200, sent().getLong("dur"));
        assertEquals(1234, sent().getLong("size"));
        host.exec("click 录像");
        out = host.exec("pick " + media + " 3000 640x480", "小明 <- ");
        assertTrue(out, out.contains("[视频]"));
        assertEquals(3000, sent().getLong("dur"));
        assertEquals(480, sent().getInt("h"));
    }

    @Test
    public void aPickedFileIsCopiedIntoFileStorageAndSentWithItsMd5() throws Exception {
        // Pushing first puts the file where the file picker lists it, so it can be clicked by
        // name.
        host.exec("push " + media);
        open("{}");
        host.exec("click 文件");
        host.exec("permission allow");
        String out = host.exec("click media.bin", "小明 <- ");
        assertTrue(out, out.contains("[文件]"));
        // Reads the second stored kefu message rather than the last; this flow expects that to be
        // the file message.
        FileAttachment file = (FileAttachment) MessageStorage.query("kefu").get(1).getAttachment();
        assertTrue(file.getPath(), file.getPath().contains("/ysf/file/"));
        // The stored md5 and the digest of the copy must both equal the source digest, so the copy
        // is byte-identical.
        assertEquals(FileDigest.digest(media.getPath()), file.getMd5());
        assertEquals(FileDigest.digest(media.getPath()), FileDigest.digest(file.getPath()));
    }

    @Test
    public void aFileThatCannotBeCopiedShowsTheMediaException() {
        host.exec("push " + media);
        open("{}");
        host.exec("click 文件");
        host.exec("permission allow");
        // Removing the pushed copy after the picker has listed it makes the later copy step fail.
        new File(Environment.getExternalStorageDirectory(), "media.bin").delete();
        String out = host.exec("click media.bin");
        assertTrue(out, out.contains("TOAST: 文件处理出错"));
    }

    @Test
    public void linkOpensThroughTheAppsLinkHandlerInAViewIntent() {
        open("{\"sourceLink\":\"https://shop.example/item/7\",\"sourceTitle\":\"商品页\"}");
        host.exec("install com.browser/.Main android.intent.action.VIEW https:");
        String out = host.exec("click 商品页");
        assertTrue(out, out.contains("STARTED: https://shop.example/item/7"));
        // host.started records started intents in order, and the newest must be a VIEW intent.
        assertEquals("android.intent.action.VIEW", host.started.get(host.started.size() - 1).getAction());
    }

    @Test
    public void consultQuitsTheSession() {
        open("{}");
        String out = host.exec("click 结束咨询");
        // the closed session's retry bubble sits under the separator
        ListView list = (ListView) host.find("ysf_message_list_view");
        list.setSelection(list.getCount() - 2);
        out += host.exec("wait 10");
        assertTrue(out, out.contains("quit the session with 小明") && out.contains("[您已退出会话]"));
    }

    @Test
    public void consultWithoutASessionSaysTheConsultationIsOver() {
        host.exec("staff 小明 off");
        open("{}");
        String out = host.exec("click 结束咨询");
        assertTrue(out, out.contains("TOAST: 您已退出咨询"));
    }

    @Test
    public void consultEndsTheRobotsSessionSoASecondOneSaysTheConsultationIsOver() {
        open("{\"robotFirst\":true}");
        // The first quit ends the robot's session. After the wait, a second quit finds no session
        // and only toasts.
        assertTrue(host.exec("click 结束咨询").contains("quit the session with 小七"));
        host.exec("wait 10");
        String out = host.exec("click 结束咨询");
        assertTrue(out, out.contains("TOAST: 您已退出咨询") && !out.contains("quit"));
    }

    @Test
    public void actionsWithPictureCallbacksSerialize() throws Exception {
        // writeObject throws NotSerializableException if any reachable field cannot be serialized,
        // so the test passes simply by not throwing.
        try (ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream())) {
            out.writeObject(new CameraAction(0, "拍摄"));
            out.writeObject(new PhotoAction(0, "图片"));
        }
    }

    @Test
    public void evaluateEvaluatesTheSessionAndSaysSo() {
        open("{}");
        assertTrue(host.exec("click 评价").contains("DIALOG: EvaluationDialog"));
        host.exec("click 非常满意");
        host.exec("click 未解决");
        String out = host.exec("click 提交评价");
        // The two clicked options come out as score 5 and resolved 2, with no tags and an empty
        // remark.
        assertTrue(out, out.contains(": score 5, tags [], remark , resolved 2") && out.contains("TOAST: 评价成功"));
    }
}
