/*
 * Request of protocol type 16 that carries a device id under the key deviceid, the same single
 * field as the type-5 device id request.
 */
package app.core.chat.protocol.request;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

@JsonClass(type = 16)
public final class DeviceLogoutRequest extends MessageContent {

    @JsonField(value = "deviceid")
    private String deviceId;

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
