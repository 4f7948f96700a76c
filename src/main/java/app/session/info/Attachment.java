package app.session.info;

/**
 * How far a message's attachment has been transferred.
 */
public enum Attachment {
    def,
    transferring,
    transferred,
    fail
}
