package app.chat.service.model.option.brand;

/**
 * The app's brand colours and image on the chat screen; a colour of 0 keeps the default.
 */
public class BrandConfig {
    public int primaryColor;
    public int secondaryColor;
    public int accentColor;
    public int textColor;
    public boolean imageEnabled;
    public Image image;

    public static class Image {
        public int resource;
    }
}
