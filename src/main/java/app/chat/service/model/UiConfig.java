package app.chat.service.model;

/**
 * The look of the chat screen; 0 keeps a default.
 */
public class UiConfig {
    public int primaryStyle;
    public int secondaryStyle;
    public int tipsBackgroundColor;
    public int tipsTextColor;
    public float tipsTextSize;
    /** 1 for a dark title bar. */
    public int mode;
}
