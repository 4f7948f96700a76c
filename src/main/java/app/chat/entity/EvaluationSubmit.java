/*
 * Sends the pick of a multiple choice as a type-67 content, with the whole choice, its id under
 * "id", and a multiple flag.
 */
package app.chat.entity;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

/**
 * The user's pick of a robot's multiple choice, sent for the session of an account.
 */
@JsonClass(type = 67)
public class EvaluationSubmit extends MessageContent {
    private final String sessionId;

    @JsonField("multiple")
    private boolean multiple;

    @JsonField("choice")
    private ChoiceItem choice;

    @JsonField("id")
    private long choiceId;

    public EvaluationSubmit(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public void setChoice(ChoiceItem choice) {
        this.choice = choice;
    }

    public void setChoiceId(long choiceId) {
        this.choiceId = choiceId;
    }
}
