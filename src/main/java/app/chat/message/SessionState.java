/*
 * Session states keyed by integer code. fromCode scans the constants for an exact match and
 * returns NONE for anything else. For example, 203 gives IN_QUEUE, while 0 and 404 both give NONE.
 */
package app.chat.message;

public enum SessionState {
    NONE( -1 ),
    IN_SESSION( 200 ),
    IN_QUEUE( 203 );

    private int code;

    private SessionState( int code ) {
        this.code = code;
    }

    public static SessionState fromCode( int code ) {
        SessionState[] states = values();
        int count = states.length;

        for ( int index = 0; index < count; ++index ) {
            SessionState state = states[ index ];
            if ( state.getCode() == code ) {
                return state;
            }
        }

        return NONE;
    }

    public final int getCode() {
        return this.code;
    }
}
