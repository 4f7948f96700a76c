/*
 * Holds a single int value, set in the static initializer instead of at its declaration.
 */
package app.resources.drawable;

public final class ErrorStringIds {
    public static final int error_over_count;

    static {
        error_over_count = 2131492864;
    }
}
