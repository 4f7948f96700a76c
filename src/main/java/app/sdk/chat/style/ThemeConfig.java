package app.sdk.chat.style;

/**
 * The colours of a chat theme, as "#RRGGBB" texts: the tags' colour and the buttons' primary colour.
 */
public class ThemeConfig {
    private String color;
    private String primaryColor;

    public String getColor() {
        return color;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }
}
