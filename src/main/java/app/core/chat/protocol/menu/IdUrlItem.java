/*
 * Menu entry carrying a name, a numeric id and a URL, each tagged with its JSON key: name, id and
 * url.
 */
package app.core.chat.protocol.menu;

import app.core.chat.model.MenuItem;
import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;

public final class IdUrlItem implements MenuItem, Parsable {

    @JsonField(value = "name")
    private String name;

    @JsonField(value = "id")
    private long id;

    @JsonField(value = "url")
    private String url;

    /**
     * Sets only name and id; url stays null unless something else assigns it, and getUrl then
     * returns null.
     */
    public IdUrlItem(String name, long id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    public final long getId() {
        return id;
    }
}
