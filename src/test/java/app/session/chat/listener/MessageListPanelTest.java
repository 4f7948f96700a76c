/*
 * Robolectric tests drive the chat screen's message list through a Host harness that takes text
 * commands and returns the screen's output as text. The tests check that output, the live views
 * and the message store. Before each test, start launches a fresh host. The open helper loads a
 * chat session from JSON settings, send types into the edit field and clicks send, and stored
 * reads the persisted copy of a message by its content. The sendAudio helper writes a one-second
 * WAV file and posts it through the plus panel, and the audio-menu tests build on it.
 */
package app.session.chat.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.chat.message.MessageStatus;
import app.chat.message.MessageType;
import app.chat.message.attachment.FileAttachment;
import app.chat.service.core.RequestManager;
import app.resources.drawable.ViewIds;
import app.session.info.MessageFlags;
import app.session.info.SessionInfo;
import app.session.model.MessageView;
import app.storage.MessageStorage;
import app.storage.StorageRecord;

import com.qiyukf.nim.uikit.common.ui.listview.MessageListView;

import host.Host;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageListPanelTest {
    /**
     * Replaced by start before every test, so no screen or server state carries from one test to
     * the next.
     */
    Host host;

    @Before
    public void start() {
        host = new Host().launch();
    }

    /**
     * The source is appended raw after "chat", so callers pass JSON such as {} or
     * {"robotFirst":true}; the 1100 ms wait lets the screen finish loading before later commands
     * type or press.
     */
    void open(String source) {
        host.exec("chat " + source);
        host.exec("wait 1100");
    }

    /**
     * Only the click's output is returned, so callers see what the send produced and not the echo
     * of the typing.
     */
    String send(String text) {
        host.exec("type ysf_message_edit_text " + text);
        return host.exec("click ysf_message_send_button");
    }

    /**
     * Scans every stored message of the current session and returns the first whose content equals
     * the argument, or null when none does, which the delete test relies on; content must not be
     * null.
     */
    MessageView stored(String content) {
        for (MessageView m : MessageStorage.query(RequestManager.getSessionId())) {
            if (content.equals(m.getContent())) return m;
        }
        return null;
    }

    /** The user sends a second of a 440 Hz tone from the "+" panel. */
    void sendAudio() throws Exception {
        // The buffer is 8000 samples of 16 bits each, so 16000 bytes; at 8000 samples a second
        // this is exactly 1.0 s, the length the voice-to-text test expects to read back.
        File wav = new File(RuntimeEnvironment.getApplication().getFilesDir(), "voice.wav");
        byte[] pcm = new byte[16000];
        for (int i = 0; i < 8000; i++) {
            // A 440 Hz sine with peak amplitude 8000 out of 32767; for example i = 0 gives s = 0,
            // and i = 2 gives 8000 times sin(0.22 pi), about 5,100.
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
            // Low byte first, then high byte, to match the little-endian flag given to the
            // AudioFormat below.
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        // 8000 Hz, 16-bit, mono, signed, little-endian; the frame count of 8000 passed next must
        // agree with the 16000 bytes at 2 bytes a frame.
        AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, 8000), AudioFileFormat.Type.WAVE, wav);
        open("{}");
        // Registers a picker for audio GET_CONTENT requests so the plus panel's audio choice has
        // an activity to resolve to.
        host.exec("install com.music/.Pick android.intent.action.GET_CONTENT audio/*");
        host.exec("click ysf_message_input_plus");
        host.exec("click 音频");
        host.exec("pick " + wav + " 1000", "小明 <- ");
    }

    @Test
    public void resendSendsAFailedMessageAgainAfterItsConfirm() {
        open("{}");
        host.exec("server down");
        send("第二条");
        assertEquals(MessageStatus.fail, stored("第二条").getStatus());
        host.exec("server up");
        // A failed message's long-press menu offers resend before copy and delete.
        assertTrue(host.exec("press 第二条").contains("[重发] [复制] [删除]"));
        assertTrue(host.exec("click 重发").contains("[确定重发这条消息吗？]"));
        String out = host.exec("click 确定");
        // The server echoes the resent text with its arrow prefix, showing the message really went
        // out again.
        assertTrue(out, out.contains("SERVER: 小明 <- ") && out.contains(": 第二条"));
        assertEquals(MessageStatus.success, stored("第二条").getStatus());
        assertTrue(host.exec("press 第二条").contains("[复制] [删除]"));
    }

    /**
     * Reads the first item of the primary clip as text; with an empty clipboard getPrimaryClip
     * returns null and this throws.
     */
    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void copyPutsTheTextOrTheAttachmentsTextOnTheClipboard() {
        // With robotFirst the session answers through the robot, whose reply becomes the list's
        // last row.
        open("{\"robotFirst\":true}");
        send("怎么充值");
        host.exec("press 怎么充值");
        assertTrue(host.exec("click 复制").contains("CLIPBOARD: 怎么充值\n"));
        // Gives the robot's reply time to arrive before the last row is read.
        host.exec("wait 300");
        ListView list = host.front().findViewById(ViewIds.ysf_message_list_view);
        int last = list.getCount() - 1;
        // The long-click listener is called directly with the last position as both position and
        // id, with no row view, to open the menu for the robot's reply.
        list.getOnItemLongClickListener().onItemLongClick(list, null, last, last);
        host.exec("wait 10");
        host.exec("click 复制");
        // Only the start is checked because the copied attachment text runs on past this phrase.
        assertTrue(clipboard(), clipboard().startsWith("在游戏大厅点右上角的商城"));
    }

    @Test
    public void deleteRemovesTheRowAndTheStoredMessage() {
        open("{}");
        // An incoming staff message, so delete is checked on a row the user did not send.
        host.exec("staff 小明 say 你好呀");
        host.exec("press 你好呀");
        String out = host.exec("click 删除");
        assertFalse(out, out.contains("你好呀"));
        // Deleting removes the message from storage as well as from the list.
        assertEquals(null, stored("你好呀"));
    }

    @Test
    public void theAudioRouteSwitchesWithTheTipOfTheNewMode() throws Exception {
        sendAudio();
        // An audio message's menu offers the speaker route, voice-to-text and delete.
        assertTrue(host.exec("press [语音]").contains("[扬声器播放] [转文字] [删除]"));
        assertTrue(host.exec("click 扬声器播放").contains("TOAST: 当前为扬声器播放模式"));
        // The menu is opened again because choosing an item closes it; the route item now names
        // the earpiece, the mode not in use.
        host.exec("press [语音]");
        assertTrue(host.exec("click 听筒播放").contains("TOAST: 当前为听筒播放模式"));
    }

    @Test
    public void voiceToTextShowsTheTextAndBackClosesIt() throws Exception {
        sendAudio();
        host.exec("press [语音]");
        // The converted text states the clip's length and tone, which come from the 1.0 s, 440 Hz
        // file that sendAudio builds.
        String out = host.exec("click 转文字", "赫兹");
        assertTrue(out, out.contains("[1.0秒的440赫兹声音]"));
        out = host.exec("back");
        assertFalse(out, out.contains("赫兹"));
    }

    @Test
    public void backGoesToTheScreenWhichAsksFirstWhileQueued() throws Exception {
        // Puts the session in the queue, so the chat screen asks before it lets the user leave.
        host.exec("server customer c1");
        sendAudio();
        host.exec("press [语音]");
        host.exec("click 转文字", "赫兹");
        // Back from the converted-text view lands on the chat screen, whose own back handling then
        // asks to leave.
        assertTrue(host.exec("back").contains("[您正在排队，是否离开？]"));
    }

    @Test
    public void voiceToTextShowsTheFailure() throws Exception {
        sendAudio();
        // The server is taken down after the audio is sent, so only the conversion fails.
        host.exec("server down");
        host.exec("press [语音]");
        String out = host.exec("click 转文字", "失败");
        assertTrue(out, out.contains("[转文字失败]"));
    }

    @Test
    public void backCancelsAPendingVoiceToText() throws Exception {
        sendAudio();
        host.exec("press [语音]");
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 is the second menu entry, voice-to-text; it is clicked through the dialog's list
        // so no command waits for the result.
        menu.getListView().performItemClick(null, 1, 1);
        // Runs the pending fragment commit at once so the converted-text view exists and can be
        // held before back is pressed.
        host.front().getFragmentManager().executePendingTransactions();
        TextView text = host.front().findViewById(ViewIds.ysf_translated_text);
        host.exec("back");
        host.exec("wait 500");
        // The held view still shows the in-progress text after 500 ms, so the cancelled conversion
        // never wrote a result into it.
        assertEquals("正在转换中…", text.getText().toString());
        assertEquals(null, host.front().findViewById(ViewIds.ysf_translated_text));
    }

    @Test
    public void downloadFetchesTheFileThatTheStaffSent() throws Exception {
        File doc = new File(RuntimeEnvironment.getApplication().getFilesDir(), "doc.txt");
        // The file content is written as UTF-8 and read back the same way below, so the two byte
        // sequences must match.
        Files.write(doc.toPath(), "长牌规则".getBytes(StandardCharsets.UTF_8));
        open("{}");
        host.exec("staff 小明 file " + doc);
        // The staff file is the newest stored message, so the last entry holds its attachment and
        // the path it downloads to.
        List<MessageView> messages = MessageStorage.query(RequestManager.getSessionId());
        FileAttachment attachment = (FileAttachment) messages.get(messages.size() - 1).getAttachment();
        assertTrue(host.exec("click [文件]doc.txt").contains("[下载]"));
        host.exec("click 下载");
        host.exec("wait 300");
        assertEquals("长牌规则", new String(Files.readAllBytes(new File(attachment.getPath()).toPath()), StandardCharsets.UTF_8));
        ListView list = host.front().findViewById(ViewIds.ysf_message_list_view);
        // The adapter reports the finished download's progress as exactly 1.
        assertEquals(1f, ((MessageAdapter) list.getAdapter()).getProgress(messages.get(messages.size() - 1)), 0);
    }

    @Test
    public void aFailedSendShowsOnItsRow() {
        open("{}");
        host.exec("server down");
        send("第二条");
        // The alert icon belongs to the whole row, so the loop climbs from the text's parent until
        // an ancestor contains it.
        View row = (View) host.find("第二条").getParent();
        while (row.findViewById(ViewIds.ysf_message_item_alert) == null) row = (View) row.getParent();
        assertEquals(View.VISIBLE, row.findViewById(ViewIds.ysf_message_item_alert).getVisibility());
    }

    @Test
    public void newsWhileTheListShowsOlderMessagesShowsTheNoticeUntilClickedOrForAWhile() {
        open("{}");
        // Twelve messages make the list long enough for its top to be scrolled out of view of the
        // newest row.
        for (int i = 0; i < 12; i++) host.exec("staff 小明 say 第" + i + "条");
        ListView list = host.front().findViewById(ViewIds.ysf_message_list_view);
        View notice = host.front().findViewById(ViewIds.ysf_message_notice_bar);
        // Jumping to the oldest row puts the list away from the bottom, the case in which new
        // messages raise the notice bar.
        list.setSelection(0);
        host.exec("wait 10");
        assertTrue(host.exec("staff 小明 say 在吗").contains("您有新消息"));
        host.exec("click ysf_message_notice_bar");
        assertEquals(View.GONE, notice.getVisibility());
        list.setSelection(0);
        host.exec("wait 10");
        host.exec("staff 小明 say 还在吗");
        assertEquals(View.VISIBLE, notice.getVisibility());
        // Unclicked, the notice hides itself within 3000 ms.
        host.exec("wait 3000");
        assertEquals(View.GONE, notice.getVisibility());
    }

    @Test
    public void bindingAnIncomingMessageMarksItReadInTheStore() {
        open("{}");
        host.exec("staff 小明 say 你好");
        // Binding the incoming row stores it as read, while the user's own message keeps success.
        assertEquals(MessageStatus.read, stored("你好").getStatus());
        send("我的问题");
        assertEquals(MessageStatus.success, stored("我的问题").getStatus());
    }

    /**
     * Builds an incoming record whose time is minutes times 60000 ms; for example 6 gives 360000.
     */
    static MessageView at(MessageType type, long minutes) {
        return new StorageRecord(null, "s", SessionInfo.Ysf, type, "a", MessageFlags.In, minutes * 60000);
    }

    @Test
    public void aTimeHeaderShowsFiveMinutesAfterTheLastAndARemovedRowHandsItsHeaderOn() {
        // Times are 0, 1, 6, 20 and 21 minutes, and the fourth row is a notification.
        List<MessageView> list = new ArrayList<>(Arrays.asList(at(MessageType.text, 0), at(MessageType.text, 1),
                at(MessageType.text, 6), at(MessageType.notification, 20), at(MessageType.text, 21)));
        MessageAdapter adapter = new MessageAdapter(RuntimeEnvironment.getApplication(), list, null);
        adapter.addMessages(new ArrayList<>(list), true, true);
        // Row 0 opens the list; row 1 comes 1 minute after the header at 0; row 2 comes 6 minutes
        // after it. The notification row gets none, and row 4 comes 15 minutes after row 2's
        // header. isPending reports the header here.
        boolean[] headers = {true, false, true, false, true};
        for (int i = 0; i < headers.length; i++) assertEquals("row " + i, headers[i], adapter.isPending(list.get(i)));
        MessageView second = list.get(1);
        adapter.removeMessage(list.get(0));
        // With row 0 gone, its header moves to the row at 1 minute.
        assertTrue(adapter.isPending(second));
        // Indices are read after the first removal. They rely on the adapter removing from the
        // same list it was given: that list then holds the rows at 1, 6, 20 and 21 minutes, so
        // index 3 is the 21-minute row and index 2 the notification.
        MessageView last = list.get(3);
        adapter.removeMessage(last);
        assertFalse(adapter.isPending(list.get(2)));
    }

    @Test
    public void scrollingTheListHidesTheKeyboard() {
        open("{}");
        EditText edit = host.front().findViewById(ViewIds.ysf_message_edit_text);
        // The edit field must be the focused view for showSoftInput to count the keyboard as
        // shown.
        shadowOf(host.front()).setCurrentFocus(edit);
        InputMethodManager keyboard = (InputMethodManager) host.front().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(edit, 0);
        MessageListView list = host.front().findViewById(ViewIds.ysf_message_list_view);
        // A touch scroll event, delivered to the list's scroll listener directly, is what closes
        // the keyboard.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
