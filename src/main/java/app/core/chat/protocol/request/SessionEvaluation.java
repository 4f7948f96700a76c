package app.core.chat.protocol.request;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

import java.util.List;

/**
 * The user's evaluation of a session: the score, the tags, the remark, the score's title when the
 * form sent it, and resolved (1), not resolved (2) or not said (0).
 */
@JsonClass(type = 50)
public final class SessionEvaluation extends MessageContent {
    @JsonField("sessionid")
    private long sessionId;

    @JsonField("score")
    private int score;

    @JsonField("tags")
    private List<String> tags;

    @JsonField("remark")
    private String remark;

    @JsonField("title")
    private String title;

    @JsonField("resolved")
    private int resolved;

    public SessionEvaluation(long sessionId, int score, List<String> tags, String remark, String title, int resolved) {
        this.sessionId = sessionId;
        this.score = score;
        this.tags = tags;
        this.remark = remark;
        this.title = title;
        this.resolved = resolved;
    }
}
