/*
 * Minimal menu entry built from a single name stored under the key name; it never supplies a URL,
 * because getUrl returns null.
 */
package app.core.chat.protocol.menu;

import app.core.chat.model.MenuItem;
import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;

public final class NameOnlyItem implements MenuItem, Parsable {

    @JsonField(value = "name")
    private String name;

    public NameOnlyItem(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getUrl() {
        return null;
    }
}
