package app.chat.service.model.message.attachment;

import android.content.Context;

import app.chat.service.model.CardDetail;
import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

/**
 * A product card: a message in the chat when it is shown, else a request that tells the staff
 * member what the user looks at.
 */
@JsonClass(type = 65)
public class CardAttachment extends MessageContent {
    @JsonField("title")
    private String title;

    @JsonField("desc")
    private String desc;

    @JsonField("note")
    private String note;

    @JsonField("picture")
    private String picture;

    @JsonField("url")
    private String url;

    @JsonField("show")
    private int visible;

    @JsonField("auto")
    private boolean auto;

    private int localOnly;

    /** Takes the product's fields; auto marks a card that the chat sent by itself. */
    public void fromDetail(CardDetail detail, boolean auto) {
        title = detail.title;
        desc = detail.desc;
        note = detail.note;
        picture = detail.picture;
        url = detail.url;
        visible = detail.show;
        localOnly = detail.isSendByUser() ? 1 : 0;
        this.auto = auto;
    }

    @Override
    public String getSummary(Context context) {
        return title;
    }

    public int getVisible() {
        return visible;
    }

    /** 1 for a card that only this device shows, until the user sends it. */
    public int getLocalOnly() {
        return localOnly;
    }
}
