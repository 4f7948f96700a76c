/*
 * A card model tagged as pair: a label over groups of SidePair entries, the same list shape that
 * DetailView uses.
 */
package app.chat.card.model;

import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;

import java.util.List;

/**
 * 卡片：pair
 */

@ModelType(value = "pair")
public class Pair extends BaseCustomMessage {
    @JsonField(value = "label")
    private String label;
    @JsonField(value = "list")
    private List<List<SidePair>> list;

    public final String getLabel() {
        return label;
    }

    public final List<List<SidePair>> getList() {
        return list;
    }
}
