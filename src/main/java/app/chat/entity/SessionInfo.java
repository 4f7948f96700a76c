package app.chat.entity;

/**
 * The robot's part in a session: enabled while the robot serves it.
 */
public class SessionInfo {
    public boolean enabled;
    /** The account's last session with the robot. */
    public long robotId;
}
