/*
 * An option card tagged as radio_button. It is single choice by default, or multiple choice when
 * button_type is checkbox. It reads its label, options and three flags from JSON, and keeps a set
 * of chosen option indexes that callers edit directly. The mark methods only ever set their flags
 * to true, so once set, a flag stays set.
 */
package app.chat.card.model;

import android.text.TextUtils;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 卡片：radioButton
 */

@ModelType(value = "radio_button")
public class RadioButton extends BaseCustomMessage {
    @JsonField(value = "label")
    private String label;
    @JsonField(value = "list")
    private List<RadioOption> list;
    @JsonField(value = "isAlreadyShowAnimation")
    private boolean alreadyShowAnimation;
    @JsonField(value = "isAlreadyShowQuickEntry")
    private boolean alreadyShowQuickEntry;

    @JsonField(value = "button_type")
    private String buttonType;

    @JsonField(value = "CHECK_BOX_IS_DONE")
    private boolean checkBoxIsDone;

    /**
     * Has no JSON key and starts empty. getSelectedIndexes returns this same set, so adding or
     * removing through it changes the card's selection.
     */
    private Set<Integer> selectedIndexes = new HashSet<>();

    public final String getLabel() {
        return label;
    }

    public final List<RadioOption> getList() {
        return list;
    }

    public final boolean isAlreadyShowAnimation() {
        return alreadyShowAnimation;
    }

    public final void markAlreadyShowAnimation() {
        this.alreadyShowAnimation = true;
    }

    public final boolean isAlreadyShowQuickEntry() {
        return alreadyShowQuickEntry;
    }

    public final void markAlreadyShowQuickEntry() {
        this.alreadyShowQuickEntry = true;
    }

    /**
     * True only for the exact text checkbox; null, empty or any other value means a radio card.
     */
    public final boolean isCheckBox() {
        return !TextUtils.isEmpty(buttonType) && "checkbox".equals(buttonType);
    }

    public final boolean isCheckBoxDone() {
        return checkBoxIsDone;
    }

    public final void markCheckBoxDone() {
        this.checkBoxIsDone = true;
    }

    public final Set<Integer> getSelectedIndexes() {
        return selectedIndexes;
    }

    public static final class RadioOption implements Parsable {
        @JsonField(value = "label")
        private String label;

        public final String getLabel() {
            return label;
        }
    }
}
