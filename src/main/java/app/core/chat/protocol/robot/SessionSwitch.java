/*
 * Content of protocol type 23 carrying a session id, a switch value and a float sending rate, each
 * read through a plain getter.
 */
package app.core.chat.protocol.robot;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

@JsonClass(type = 23)
public class SessionSwitch extends MessageContent {

    // 会话ID
    @JsonField(value = "sessionid")
    private long sessionId;

    /**
     * The key is switch, a Java keyword, which therefore cannot name the field.
     */
    @JsonField(value = "switch")
    private int switchValue;

    @JsonField(value = "sendingRate")
    private float sendingRate;

    public final long getSessionId() {
        return sessionId;
    }

    public final int getSwitchValue() {
        return switchValue;
    }

    public final float getSendingRate() {
        return sendingRate;
    }
}
