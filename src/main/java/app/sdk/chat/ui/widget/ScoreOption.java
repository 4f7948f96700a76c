package app.sdk.chat.ui.widget;

/**
 * A score of the in-chat evaluation form: its title and its icon.
 */
public class ScoreOption {
    private final String title;
    private final int iconRes;

    public ScoreOption(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
