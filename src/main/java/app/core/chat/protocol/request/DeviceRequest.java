/*
 * Request of protocol type 501 whose only field, the device id, is read from DeviceInfo when the
 * object is built.
 */
package app.core.chat.protocol.request;

import app.core.chat.DeviceInfo;
import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

@JsonClass(type = 501)
public final class DeviceRequest extends MessageContent {

    @JsonField(value = "deviceid")
    private String deviceId;

    /**
     * There is no setter, so the id stays whatever DeviceInfo returned at construction time.
     */
    public DeviceRequest() {
        deviceId = DeviceInfo.getDeviceId();
    }

}
