/*
 * Message delivery states, each with an integer code. fromCode scans every constant for an exact
 * match and falls back to sending when none matches. For example, fromCode(2) gives fail,
 * fromCode(-1) gives draft, and fromCode(9) gives sending.
 */
package app.chat.message;

public enum MessageStatus {
    draft( -1 ),
    sending( 0 ),
    success( 1 ),
    fail( 2 ),
    read( 3 ),
    unread( 4 );

    private int code;

    private MessageStatus( int code ) {
        this.code = code;
    }

    public static MessageStatus fromCode( int code ) {
        MessageStatus[] statuses = values();
        int count = statuses.length;

        for ( int index = 0; index < count; ++index ) {
            MessageStatus status = statuses[ index ];
            if ( status.getCode() == code ) {
                return status;
            }
        }

        return sending;
    }

    public final int getCode() {
        return this.code;
    }
}
