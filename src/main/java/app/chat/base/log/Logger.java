/*
 * Writes the chat's log lines to Android's Log at info, warning or error priority, the last form
 * also passing a throwable for its stack trace.
 */
package app.chat.base.log;

import android.util.Log;

/**
 * The chat's log.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
