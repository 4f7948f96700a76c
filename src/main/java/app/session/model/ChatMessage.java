/*
 * A serializable, mutable holder for one chat message: title, content, author, summary, type,
 * timestamp, sequence and source. Setters write each field and getters read it back, with no
 * validation on any field.
 */
package app.session.model;

import app.session.info.MessageSource;
import app.chat.message.MessageType;

import java.io.Serializable;

public class ChatMessage implements Serializable {

    private String title;

    private String content;

    private String author;

    private String summary;

    private MessageType type;

    private long timestamp;

    private long sequence;

    private MessageSource source;

    /**
     * Takes the raw int and stores whatever MessageType.fromValue maps it to, so the field holds
     * only results of that lookup.
     */
    public void setType(int i) {
        this.type = MessageType.fromValue(i);
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public void setSource(MessageSource source) {
        this.source = source;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the timestamp field, which setTimestamp writes, even though the names differ.
     */
    public long getTime() {
        return timestamp;
    }

    public MessageSource getSource() {
        return source;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public MessageType getType() {
        return type;
    }
}
