package app.sdk.client.theme.option.style;

/**
 * The app's icons and title colour for the chat's title bar; 0 keeps the default.
 */
public class UiStyle {
    public int humanServiceIcon;
    public int evaluationIcon;
    public int closeIcon;
    public int titleColor;
}
