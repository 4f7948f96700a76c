/*
 * Request of protocol type 52 carrying a foreign user id, a user info string and an auth token.
 */
package app.core.chat.protocol.request;

import android.text.TextUtils;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

@JsonClass(type = 52)
public final class UserAuthRequest extends MessageContent {

    @JsonField(value = "foreignid")
    private String foreignId;

    @JsonField(value = "userinfo")
    private String userInfo;

    @JsonField(value = "authToken")
    private String authToken;

    public final void setForeignId(String foreignId) {
        this.foreignId = foreignId;
    }

    public final void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Null and the empty string both become null. Any non-empty value, such as "abc", is kept as
     * it is, so an empty token is never stored.
     */
    public final void setAuthToken(String authToken) {
        this.authToken = TextUtils.isEmpty(authToken) ? null : authToken;
    }

}
