package app.sdk.chat.model.bot;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

/**
 * Asks the server for the next page of a product list; the page comes back as a card message of
 * the template that the query names.
 */
@JsonClass(type = 66)
public class ProductRequest extends MessageContent {
    @JsonField("sessionid")
    private String sessionId;

    @JsonField("pageid")
    private String pageId;

    @JsonField("query")
    private String query;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The id of the tab whose next page is asked for. */
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
