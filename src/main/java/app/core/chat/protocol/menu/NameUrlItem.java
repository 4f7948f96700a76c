/*
 * Menu entry holding a name and a URL under the keys name and url, both set by the constructor.
 */
package app.core.chat.protocol.menu;

import app.core.chat.model.MenuItem;
import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;

public final class NameUrlItem implements MenuItem, Parsable {

    @JsonField(value = "name")
    private String name;

    @JsonField(value = "url")
    private String url;

    public NameUrlItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Returns null; the URL set by the constructor is read through getLink instead.
     */
    @Override
    public final String getUrl() {
        return null;
    }

    public final String getLink() {
        return url;
    }
}
