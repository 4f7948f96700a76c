/*
 * Menu entry for a bot, holding an action code, a label and a URL under the keys action, label and
 * url. getName and getLabel both return the label, and getUrl returns null, so the URL is reached
 * only through getLink.
 */
package app.core.chat.protocol.menu;

import app.core.chat.model.MenuItem;
import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;

public final class BotItem implements MenuItem, Parsable {

    @JsonField(value = "action")
    private int action;

    @JsonField(value = "label")
    private String label;

    @JsonField(value = "url")
    private String url;

    @Override
    public final String getName() {
        return label;
    }

    @Override
    public final String getUrl() {
        return null;
    }

    public final int getAction() {
        return action;
    }

    public final String getLabel() {
        return label;
    }

    public final String getLink() {
        return url;
    }
}
