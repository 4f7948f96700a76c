/*
 * One label and value pair made of two CardLayout cells. getCells builds a fresh two-item array on
 * each call, left first and right second, so changing the array leaves the pair as it was.
 */
package app.chat.card.model;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;

public final class SidePair implements Parsable {

    @JsonField(value = "left")
    private CardLayout.CardCell left;

    @JsonField(value = "right")
    private CardLayout.CardCell right;

    public final CardLayout.CardCell[] getCells() {
        return new CardLayout.CardCell[]{
                left,
                right
        };
    }

}
