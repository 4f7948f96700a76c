package app.sdk.chat.api.evaluation.entry;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;

import java.util.List;

/**
 * One score of an evaluation: its value, its title, the tags offered with it, and whether a tag
 * (label) or a remark must come with it (1).
 */
public class EvaluationChoice implements Parsable {
    @JsonField("id")
    private int id;

    @JsonField("title")
    private String title;

    @JsonField("tags")
    private List<String> tags;

    @JsonField("tagRequired")
    private int labelRequired;

    @JsonField("remarkRequired")
    private int remarkRequired;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getLabelRequired() {
        return labelRequired;
    }

    public int getRemarkRequired() {
        return remarkRequired;
    }
}
