package app.chat.robot;

import android.content.Context;

import app.chat.entity.ChoiceItem;
import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

import java.util.List;

/**
 * The robot asks the user to pick one of its choices. Once one is picked the choices take no
 * more picks, and its popup opens only once.
 */
@JsonClass(type = 64)
public class MultiChoiceAnswer extends MessageContent {
    @JsonField("title")
    private String title;

    @JsonField("choices")
    private List<ChoiceItem> choices;

    private boolean shown;

    private boolean selected;

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getSummary(Context context) {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public List<ChoiceItem> getChoices() {
        return choices;
    }

    public boolean isSelectable() {
        return !selected;
    }

    public void markSelected() {
        selected = true;
    }

    public boolean isShown() {
        return shown;
    }

    public void markShown() {
        shown = true;
    }
}
