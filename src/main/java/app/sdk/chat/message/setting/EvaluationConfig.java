package app.sdk.chat.message.setting;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;
import app.sdk.chat.api.evaluation.entry.EvaluationChoice;

import java.util.List;

/**
 * How a session is evaluated: the kind of score (2 two hands, 3 to 5 that many stars), its title
 * and options (the best first), whether the user says if the matter was resolved (solve mode 1)
 * and must say it (input mode too), and for how many minutes after the close.
 */
public class EvaluationConfig implements Parsable {
    @JsonField("type")
    private int scoreType;

    @JsonField("title")
    private String title;

    @JsonField("options")
    private List<EvaluationChoice> options;

    @JsonField("resolved")
    private int solveMode;

    @JsonField("remark")
    private int inputMode;

    @JsonField("timeout")
    private long timeLimit;

    public int getScoreType() {
        return scoreType;
    }

    public String getTitle() {
        return title;
    }

    public List<EvaluationChoice> getOptions() {
        return options;
    }

    public int getSolveMode() {
        return solveMode;
    }

    public int getInputMode() {
        return inputMode;
    }

    public long getTimeLimit() {
        return timeLimit;
    }
}
