package app.sdk.chat.api;

/**
 * The look of the message bubbles that the app may set; a resource id of 0 keeps the chat's own.
 */
public class StyleConfig {
    public int leftBackground;
    public int rightBackground;
}
