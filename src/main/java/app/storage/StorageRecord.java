/*
 * Holds one message of a session as the local store keeps it, and exposes it as the MessageView
 * that the chat reads and changes. Its uuid is fixed at construction and serves as name, key and
 * identity: matches compares it, and MessageStorage finds and deletes records by it. Everything
 * set later (flags, content, send status, the attachment and its transfer state, sender name,
 * avatar) lives in mutable fields. MessageStorage keeps the record object itself, so these changes
 * show there without copying. toJson writes the message's fields and its attachment as JSON.
 */
package app.storage;

import app.chat.message.MessageStatus;
import app.chat.message.MessageType;
import app.chat.message.SenderInfo;
import app.session.info.Attachment;
import app.session.info.MessageFlags;
import app.session.info.SessionInfo;
import app.session.model.MessageView;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message of a session as the local store keeps it.
 */
public class StorageRecord implements MessageView {
    private final String uuid;
    private final String sessionId;
    private final SessionInfo session;
    private final MessageType msgType;
    private final String fromAccount;
    private MessageFlags flags;
    private String content;
    /**
     * The attachment object itself, apart from attachStatus, which is only its transfer progress;
     * each of the two setAttachment overloads sets one of them.
     */
    private app.chat.message.attachment.Attachment attachment;
    /**
     * A new record starts as sending, with its attachment in the def transfer state, until
     * setStatus and setAttachment(Attachment) move them on.
     */
    private MessageStatus status = MessageStatus.sending;
    private Attachment attachStatus = Attachment.def;
    private long time;
    private String senderName;
    private String title;
    private String subtitle;
    private String avatar;

    public StorageRecord(String uuid, String sessionId, SessionInfo session, MessageType msgType, String fromAccount,
                         MessageFlags flags, long time) {
        // A null uuid is replaced by a random UUID, so every record has a non-null id; matches,
        // getName and getKey all rely on that.
        this.uuid = uuid == null ? UUID.randomUUID().toString() : uuid;
        this.sessionId = sessionId;
        this.session = session;
        this.msgType = msgType;
        this.fromAccount = fromAccount;
        this.flags = flags;
        this.time = time;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setText(String text) {
        content = text;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a record without content or sender name
            // has no "content" or "fromName" key.
            json.put("uuid", uuid).put("msgType", msgType.name()).put("content", content).put("time", time)
                    .put("from", fromAccount).put("fromName", senderName);
            // Without an attachment no "attach" key is written; with one, the attachment's own
            // JSON, built with the true flag, is nested as an object.
            if (attachment != null) {
                json.put("attach", new JSONObject(attachment.toJson(true)));
            }
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so callers of toJson need no catch.
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public String getType() {
        return msgType.name();
    }

    @Override
    public MessageType getMsgType() {
        return msgType;
    }

    @Override
    public app.chat.message.attachment.Attachment getAttachment() {
        return attachment;
    }

    @Override
    public SenderInfo getSender() {
        // A new SenderInfo is built on each call from the account and the current sender name, so
        // a later setSenderName shows in the next call.
        return new SenderInfo(fromAccount, senderName);
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getKey() {
        return uuid;
    }

    @Override
    public SessionInfo getSession() {
        return session;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public MessageFlags getFlags() {
        return flags;
    }

    @Override
    public MessageStatus getStatus() {
        return status;
    }

    @Override
    public boolean matches(MessageView other) {
        // Two records match when the other's name equals this uuid; a null other never matches,
        // and MessageStorage.delete removes by this test.
        return other != null && uuid.equals(other.getName());
    }

    @Override
    public Attachment getAttachStatus() {
        return attachStatus;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getName() {
        return uuid;
    }

    @Override
    public void setFlags(MessageFlags flags) {
        this.flags = flags;
    }

    @Override
    public void setAttachment(Attachment attachment) {
        // This overload sets only the transfer state (def, transferring, transferred or fail),
        // never the attachment object.
        attachStatus = attachment;
    }

    @Override
    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    @Override
    public void setAttachment(app.chat.message.attachment.Attachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public void setSenderName(String name) {
        senderName = name;
    }

    public void setAvatar(String url) {
        avatar = url;
    }

    public String getSenderName() {
        return senderName;
    }
}
