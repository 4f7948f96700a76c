/*
 * Request of protocol type 4000 that wraps a type string, an optional session id and a JSON
 * property object. It also carries the app key, a terminal value and the app version code.
 */
package app.core.chat.protocol.request;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;
import app.core.chat.util.AppInfo;
import app.resources.drawable.AppConfig;

import org.json.JSONObject;

@JsonClass(type = 4000)
public final class RequestEnvelope extends MessageContent {

    @JsonField(value = "type")
    private String type;

    /**
     * Boxed Long, so it can stay null when no session id is set.
     */
    @JsonField(value = "sid")
    private Long sid;

    /**
     * Read from AppConfig once, when the object is created; later changes in AppConfig do not
     * reach this instance.
     */
    @JsonField(value = "appKey")
    private String appKey = AppConfig.getAppKey();

    @JsonField(value = "terminal")
    private int terminal = 1; // 终端标识

    @JsonField(value = "version")
    private int version;

    @JsonField(value = "prop")
    private JSONObject prop;

    /**
     * version stays 0 when AppConfig has no context yet, because the version code is read through
     * that context.
     */
    public RequestEnvelope() {
        if (AppConfig.getContext() != null) {
            version = AppInfo.getVersionCode(AppConfig.getContext());
        }
    }

    public final void setSid(Long sid) {
        this.sid = sid;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setProp(JSONObject prop) {
        this.prop = prop;
    }
}
