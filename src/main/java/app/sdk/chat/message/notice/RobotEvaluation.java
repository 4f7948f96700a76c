package app.sdk.chat.message.notice;

import android.content.Context;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;
import app.resources.drawable.StringResourceIds;
import app.sdk.chat.message.setting.EvaluationConfig;

import java.util.List;

/**
 * The evaluation form that the service puts into the chat. Its id is the time it was made; it
 * comes with the session's settings or without (then the session's are used). What the user
 * picks is kept here until the form is submitted and completed.
 */
@JsonClass(type = 57)
public class RobotEvaluation extends MessageContent {
    @JsonField("id")
    private long id;

    @JsonField("evaluation")
    private EvaluationConfig config;

    @JsonField("readonly")
    private boolean readOnly;

    private int score = -1;
    private boolean cleared;
    private String remark;
    private List<String> tags;
    private int solveState;
    private boolean completed;

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getSummary(Context context) {
        return context.getString(StringResourceIds.ysf_evaluation_message_item_text);
    }

    public long getId() {
        return id;
    }

    public EvaluationConfig getConfig() {
        return config;
    }

    /** -1 while no score is picked. */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /** True after a reset, until a score is picked again: the form then picks none for the user. */
    public boolean hasNoSelection() {
        return cleared && score == -1;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /** 1 resolved, 2 not resolved, 0 not said. */
    public int getSolveState() {
        return solveState;
    }

    public void setSolveState(int solveState) {
        this.solveState = solveState;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void markCompleted() {
        completed = true;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /** Clears what the user picked. */
    public void reset() {
        score = -1;
        remark = null;
        tags = null;
        solveState = 0;
        cleared = true;
    }
}
