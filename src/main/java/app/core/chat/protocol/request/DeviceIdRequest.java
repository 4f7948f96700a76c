/*
 * Request of protocol type 5 carrying one device id under the key deviceid, which stays null until
 * setDeviceId is called.
 */
package app.core.chat.protocol.request;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

@JsonClass(type = 5)
public class DeviceIdRequest extends MessageContent {

    @JsonField(value = "deviceid")
    private String deviceId;

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
