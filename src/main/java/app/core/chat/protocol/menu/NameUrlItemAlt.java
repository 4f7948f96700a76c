/*
 * Menu entry with a name and a URL under the keys name and url, built with the URL as the first
 * constructor argument.
 */
package app.core.chat.protocol.menu;

import app.core.chat.model.MenuItem;
import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;

public final class NameUrlItemAlt implements MenuItem, Parsable {

    @JsonField(value = "name")
    private String name;

    @JsonField(value = "url")
    private String url;

    /**
     * The order is url first, then name; swapping them stores the name as the link.
     */
    public NameUrlItemAlt(String url, String name) {
        this.name = name;
        this.url = url;
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Always null; the stored URL comes out of getLink.
     */
    @Override
    public final String getUrl() {
        return null;
    }

    public final String getLink() {
        return url;
    }

}
