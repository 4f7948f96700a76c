package app.chat.service;

import android.os.Handler;
import android.os.Looper;

import app.SessionPrefs;
import app.chat.content.ContentCodec;
import app.chat.im.api.msg.SessionService;
import app.chat.im.api.status.QueueService;
import app.chat.im.api.status.StaffService;
import app.chat.im.api.user.UserInfoProvider;
import app.chat.message.MessageStatus;
import app.chat.message.MessageType;
import app.core.chat.DeviceInfo;
import app.chat.message.attachment.FileAttachment;
import app.core.chat.protocol.MessageContent;
import app.sdk.chat.model.bot.CardPayload;
import app.im.sdk.AbortableFuture;
import app.im.sdk.Observer;
import app.im.sdk.StatusCode;
import app.im.sdk.msg.MessageService;
import app.session.info.Attachment;
import app.session.info.MessageFlags;
import app.session.info.SessionInfo;
import app.session.model.ChatSession;
import app.session.model.MessageView;
import app.session.model.Segment;
import app.storage.MessageStorage;
import app.storage.StorageRecord;

import b.j.d.b.UnreadCountListener;

import chatserver.ChatServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat client. It logs in to the customer-service server, sends the user's requests and
 * messages, keeps each session's messages in the local store, counts the messages that arrive
 * while their chat is not in front, and tells its observers of new messages, session events and
 * its login status. Its results and the server's pushes are handled on the main thread.
 */
public final class ChatService implements MessageService, SessionService, StaffService, QueueService,
        UserInfoProvider, ChatServer.Client {
    private static ChatService instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String deviceId;
    private final String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private int clientStatus;
    private String chatting;
    private int unreadCount;
    private final Map<String, String> names = new HashMap<>();
    private final List<Observer<ChatSession>> sessionObservers = new ArrayList<>();
    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private final List<Observer<List<MessageView>>> messageObservers = new ArrayList<>();
    private final List<Observer<MessageView>> messageStatusObservers = new ArrayList<>();
    private final List<Observer<Segment>> progressObservers = new ArrayList<>();
    private final List<UnreadCountListener> unreadObservers = new ArrayList<>();

    private ChatService() {
        MessageStorage.clear();
        deviceId = DeviceInfo.getDeviceId();
        account = ChatServer.get().connect(deviceId, this);
        SessionPrefs.setAccount(account);
        status = StatusCode.LOGINED;
    }

    /** The server went down, and the login with it, or came up again, and the client logs in anew. */
    @Override
    public void onConnection(boolean up) {
        handler.post(() -> {
            if (up) {
                ChatServer.get().connect(deviceId, this);
            }
            status = up ? StatusCode.LOGINED : StatusCode.UNLOGIN;
            notify(statusObservers, status);
        });
    }

    /** Starts a client that logs in with this device's id. */
    public static void start() {
        instance = new ChatService();
    }

    public static ChatService getInstance() {
        return instance;
    }

    /** The account of the service that the user chats with. */
    public String getAccount() {
        return account;
    }

    public boolean isLoggedIn() {
        return status == StatusCode.LOGINED;
    }

    /** A call with a staff member; this client has none. */
    public Object getActiveCall() {
        return null;
    }

    // ---- requests

    /** Sends a protocol request; its future hears the server's code. */
    public AbortableFuture<String> request(MessageContent content) {
        AbortableFuture<String> future = new AbortableFuture<>();
        ChatServer.get().request(deviceId, content.toJson(true),
                (code, json) -> handler.post(() -> future.complete(code, json, null)));
        return future;
    }

    /** Uploads a file; its future hears the server's code and the URL of the file. */
    public AbortableFuture<String> upload(File file) {
        AbortableFuture<String> future = new AbortableFuture<>();
        try {
            ChatServer.get().upload(deviceId, file.getName(), Files.readAllBytes(file.toPath()),
                    (code, url) -> handler.post(() -> future.complete(code, url, null)));
        } catch (IOException e) {
            handler.post(() -> future.complete(0, null, e));
        }
        return future;
    }

    // ---- messages

    @Override
    public void sendMessage(MessageView message, boolean resend, boolean silent) {
        StorageRecord record = (StorageRecord) message;
        record.setStatus(MessageStatus.sending);
        MessageStorage.save(record);
        if (resend) {
            notify(messageStatusObservers, message);
        } else if (!silent) {
            notify(messageObservers, Collections.singletonList(message));
        }
        ChatServer.get().message(deviceId, record.toJson().toString(), (code, json) -> handler.post(() -> {
            record.setStatus(code == 200 ? MessageStatus.success : MessageStatus.fail);
            notify(messageStatusObservers, message);
        }));
    }

    @Override
    public void saveMessageToLocal(MessageView message, boolean notify) {
        MessageStorage.save((StorageRecord) message);
        if (notify) {
            notify(messageObservers, Collections.singletonList(message));
        }
    }

    @Override
    public void updateMessageStatus(MessageView message, boolean notify) {
        updateMessage(message, notify);
    }

    @Override
    public void updateMessage(MessageView message, boolean notify) {
        MessageStorage.update((StorageRecord) message);
        if (notify) {
            notify(messageStatusObservers, message);
        }
    }

    @Override
    public void deleteMessage(MessageView message) {
        MessageStorage.delete(message);
    }

    @Override
    public AbortableFuture<String> translateAudio(String url, String path, long duration) {
        AbortableFuture<String> future = new AbortableFuture<>();
        new Thread(() -> ChatServer.get().translate(deviceId, url,
                (code, text) -> handler.post(() -> future.complete(code, text, null)))).start();
        return future;
    }

    /**
     * Fetches the attachment; its observers hear, as a Segment of the message's name, how many of
     * its bytes have come.
     */
    @Override
    public void downloadAttachment(MessageView message, boolean notify) {
        FileAttachment file = (FileAttachment) message.getAttachment();
        message.setAttachment(Attachment.transferring);
        new Thread(() -> {
            long size = 0;
            try {
                URLConnection connection = new URL(file.getUrl()).openConnection();
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file.getPath())) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        Segment progress = new Segment(message.getName(), size += n, Math.max(total, size));
                        handler.post(() -> notify(progressObservers, progress));
                    }
                }
            } catch (IOException e) {
                size = -1;
            }
            Attachment status = size < 0 ? Attachment.fail : Attachment.transferred;
            handler.post(() -> {
                message.setAttachment(status);
                updateMessage(message, notify);
            });
        }).start();
    }

    /** New messages of any session: received, sent, or saved here. */
    public void observeMessages(Observer<List<MessageView>> observer, boolean register) {
        register(messageObservers, observer, register);
    }

    /** Messages whose status or content changed. */
    public void observeMessageStatus(Observer<MessageView> observer, boolean register) {
        register(messageStatusObservers, observer, register);
    }

    /** How far the attachments of messages have been transferred. */
    public void observeAttachmentProgress(Observer<Segment> observer, boolean register) {
        register(progressObservers, observer, register);
    }

    // ---- what the server pushes

    @Override
    public void onPush(String sessionId, String json) {
        handler.post(() -> {
            try {
                receive(sessionId, new JSONObject(json));
            } catch (JSONException e) {
                app.chat.base.log.Logger.error("ChatService", "bad push " + json, e);
            }
        });
    }

    /**
     * A protocol content is a session event, and also a tip of the chat when it is visible. Any
     * other push is a staff member's message.
     */
    private void receive(String sessionId, JSONObject json) throws JSONException {
        MessageContent content;
        if (json.has(ContentCodec.TYPE_KEY)) {
            content = ContentCodec.getInstance().decode(json);
            if (content == null) {
                return;
            }
            if (content.isVisible()) {
                StorageRecord tip = new StorageRecord(json.optString("uuid", null), sessionId, SessionInfo.Ysf, MessageType.notification,
                        sessionId, MessageFlags.In, System.currentTimeMillis());
                tip.setAttachment(content);
                arrive(tip);
            }
        } else {
            String from = json.optString("from");
            names.put(from, json.optString("fromName", from));
            StorageRecord message = new StorageRecord(json.optString("uuid", null), sessionId, SessionInfo.Ysf,
                    MessageType.valueOf(json.optString("msgType", "text")), from, MessageFlags.In,
                    json.optLong("time", System.currentTimeMillis()));
            message.setText(json.optString("content"));
            message.setSenderName(names.get(from));
            message.setAvatar(json.optString("fromAvatar", null));
            content = json.has("attach") ? ContentCodec.getInstance().decode(json.getJSONObject("attach")) : null;
            message.setAttachment(content instanceof CardPayload ? ((CardPayload) content).getContent() : content);
            if (content == null && json.has("attach")) {
                // an attachment of no protocol type is a file that the staff member sent
                message.setAttachment(new FileAttachment(json.getJSONObject("attach").toString()));
            }
            arrive(message);
        }
        ChatSession session = new ChatSession();
        session.setTag(sessionId);
        session.setInfo(SessionInfo.Ysf);
        session.setTime(System.currentTimeMillis());
        session.setMessage(content);
        notify(sessionObservers, session);
    }

    private void arrive(StorageRecord message) {
        message.setStatus(MessageStatus.success);
        MessageStorage.save(message);
        if (!message.getSessionId().equals(chatting)) {
            unreadCount++;
            notifyUnread();
        }
        notify(messageObservers, Collections.singletonList(message));
    }

    // ---- unread count

    /** The session whose chat is in front, or null; its messages are read as they arrive. */
    public void setChatting(String sessionId) {
        chatting = sessionId;
        if (sessionId != null && unreadCount > 0) {
            unreadCount = 0;
            notifyUnread();
        }
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void observeUnread(UnreadCountListener observer, boolean register) {
        register(unreadObservers, observer, register);
    }

    private void notifyUnread() {
        for (UnreadCountListener observer : new ArrayList<>(unreadObservers)) {
            observer.onUnreadCountChange(unreadCount);
        }
    }

    // ---- sessions, status, users

    @Override
    public void observeSession(Observer<ChatSession> observer, boolean register) {
        register(sessionObservers, observer, register);
    }

    /** Hands a session event to the observers, as if the server had pushed it. */
    public void dispatch(ChatSession session) {
        notify(sessionObservers, session);
    }

    @Override
    public void observeStatus(Observer<StatusCode> observer, boolean register) {
        register(statusObservers, observer, register);
    }

    @Override
    public void setStatus(int status) {
        clientStatus = status;
    }

    @Override
    public UserInfo getUserInfo(String userAccount) {
        String name = names.containsKey(userAccount) ? names.get(userAccount) : userAccount;
        return () -> name;
    }

    private static <T> void register(List<T> list, T observer, boolean register) {
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    private static <T> void notify(List<Observer<T>> observers, T event) {
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.onEvent(event);
        }
    }
}
