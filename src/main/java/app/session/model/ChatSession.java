/*
 * Serializable, mutable state of one chat session: tag, time, peer id, session info, summary, an
 * active switch and message content. The message is either set directly or decoded from a string
 * by loadMessage, and whichever call runs last decides the stored value.
 */
package app.session.model;

import app.chat.content.ContentCodec;
import app.core.chat.protocol.MessageContent;
import app.session.info.SessionInfo;

import java.io.Serializable;

public class ChatSession implements Serializable {

    private String tag;

    private long time;

    private String peerId;

    private SessionInfo info;

    private String summary;

    /**
     * Starts true, so a new session counts as active until setActive(false) is called.
     */
    private boolean active = true;

    private MessageContent message;

    public void setTime(long time) {
        this.time = time;
    }

    public void setInfo(SessionInfo info) {
        this.info = info;
    }

    public void setMessage(MessageContent message) {
        this.message = message;
    }

    public SessionInfo getInfo() {
        return info;
    }

    public void setPeerId(String id) {
        this.peerId = id;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Decodes through the shared ContentCodec instance and casts the result. A decoded object that
     * is not a MessageContent throws ClassCastException before the assignment, so the earlier
     * message stays in place.
     */
    public void loadMessage(String s) {
        this.message = (MessageContent) ContentCodec.getInstance().decode(s);
    }

    public long getTime() {
        return time;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public MessageContent getMessage() {
        return message;
    }

    public String getTag() {
        return tag;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isActive() {
        return active;
    }
}
