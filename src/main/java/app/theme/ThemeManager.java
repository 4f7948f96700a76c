package app.theme;

/**
 * The chat's theme; in robot mode the title bar offers the robot's entries.
 */
public final class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();
    private boolean robotMode;

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public boolean isRobotMode() {
        return robotMode;
    }
}
