package app.session.info;

/**
 * Where a message came from.
 */
public enum MessageSource {
}
