package app.chat.uikit.core.session;

import java.io.Serializable;

/**
 * The look of one chat screen, taken from the app's options when the screen opens.
 */
public class CustomizationConfig implements Serializable {
    public int primaryStyle;
    public int secondaryStyle;
    public int primaryColor;
    public int secondaryColor;
    public int accentColor;
    public int textColor;
    public boolean imageEnabled;
    public int brandImage;
}
