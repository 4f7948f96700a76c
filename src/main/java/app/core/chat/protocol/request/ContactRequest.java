/*
 * Outgoing message content tagged with protocol type 83 that gathers contact details: email,
 * mobile, bid, a message text, a device id and an array of custom fields. Each value is filled
 * only through its own setter and stays null otherwise, and the class has no getters.
 */
package app.core.chat.protocol.request;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

import org.json.JSONArray;

@JsonClass(type = 83)
public class ContactRequest extends MessageContent {

    @JsonField(value = "email")
    private String email;

    @JsonField(value = "mobile")
    private String mobile;

    @JsonField(value = "bid")
    private String bid;

    @JsonField(value = "message")
    private String message;

    @JsonField(value = "deviceid")
    private String deviceId;

    @JsonField(value = "customFields")
    private JSONArray customFields;

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Keeps a reference to the given array, not a copy, so later changes to that array also show
     * here.
     */
    public final void setCustomFields(JSONArray fieldJson) {
        this.customFields = fieldJson;
    }

    public final void setBid(String bid) {
        this.bid = bid;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setEmail(String email) {
        this.email = email;
    }
}
