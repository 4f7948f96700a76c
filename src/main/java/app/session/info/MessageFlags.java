package app.session.info;

/**
 * The direction of a message: In from the service, Out from the user.
 */
public enum MessageFlags {
    In,
    Out
}
