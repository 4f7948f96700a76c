package app.theme;

import android.graphics.Color;
import android.view.View;

import app.sdk.chat.style.ThemeConfig;

/**
 * The chat's theme; in robot mode the title bar offers the robot's entries. Without a theme
 * config the views keep their own look.
 */
public final class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();
    private boolean robotMode;
    private ThemeConfig config;

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public boolean isRobotMode() {
        return robotMode;
    }

    public boolean isEnabled() {
        return config != null;
    }

    public ThemeConfig getConfig() {
        return config;
    }

    /** Paints a view's background in the theme's colour, when there is a theme. */
    public void applyTheme(View view) {
        if (isEnabled() && view.getBackground() != null) {
            view.getBackground().mutate().setTint(Color.parseColor(config.getColor()));
        }
    }
}
