/*
 * Request of protocol type 110 that holds a push token under the key push_token; the token is null
 * until setPushToken is called.
 */
package app.core.chat.protocol.request;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

@JsonClass(type = 110)
public class PushTokenRequest extends MessageContent {

    @JsonField(value = "push_token")
    private String pushToken;

    public final void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

}
