package app.chat;

/**
 * The app's colours and backgrounds for the bot cards' buttons and quick entries; 0 keeps the
 * chat's own.
 */
public class ChatTheme {
    public int botButtonTextColor;
    public int botButtonBackground;
    public int quickEntryTextColor;
    public int quickEntryBackground;
}
