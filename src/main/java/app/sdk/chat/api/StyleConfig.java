package app.sdk.chat.api;

/**
 * The look of the message bubbles and of the bot cards' buttons that the app may set; a resource
 * id, size or colour of 0 keeps the chat's own.
 */
public class StyleConfig {
    public int leftBackground;
    public int rightBackground;
    public float textSize;
    public int textColor;
    public int linkColor;
    public int buttonBgRes;
}
