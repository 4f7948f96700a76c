package app.im.sdk;

/**
 * The login status of the chat client.
 */
public enum StatusCode {
    UNLOGIN,
    LOGINED,
    FORBIDDEN,
    PWD_ERROR;

    public boolean isLoginBlocked() {
        return this == FORBIDDEN;
    }

    public boolean isLoginInvalid() {
        return this == PWD_ERROR;
    }
}
