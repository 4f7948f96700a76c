package app.core.chat.protocol;

import android.content.Context;

import app.chat.content.ContentCodec;
import app.chat.message.attachment.Attachment;
import app.core.chat.protocol.annotation.JsonClass;

import org.json.JSONObject;

/**
 * A protocol content: a request to the server, or what the server pushes. Its @JsonClass type and
 * its @JsonField fields are its JSON. Pushed contents that are visible are kept as messages of the
 * chat; the others are only events.
 */
public abstract class MessageContent implements Attachment {

    /** The protocol type, or 0 for a content that only this device shows. */
    public int getType() {
        JsonClass type = getClass().getAnnotation(JsonClass.class);
        return type == null ? 0 : type.type();
    }

    protected JSONObject toJsonObject(boolean serverJson) {
        return ContentCodec.getInstance().write(this);
    }

    /**
     * Runs after the fields are read.
     */
    protected void parseJson(JSONObject json) {
    }

    public boolean isVisible() {
        return false;
    }

    public String getSummary(Context context) {
        return null;
    }

    @Override
    public String getDescription(Context context) {
        return getSummary(context);
    }

    @Override
    public String toJson(boolean forSend) {
        return toJsonObject(forSend).toString();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    /** Called by ContentCodec. */
    public final void afterRead(JSONObject json) {
        parseJson(json);
    }
}
