package unnamed;

import android.util.Log;

/**
 * Failures of view bindings and required values: fail, report, error and logError(message) throw
 * a NullPointerException with the message ("Missing required view with ID: ...", or the name of
 * a null that is not allowed), as generated code does. logError(message, error) only logs.
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static NullPointerException fail(String message) {
        throw new NullPointerException(message);
    }

    public static NullPointerException report(String message) {
        throw new NullPointerException(message);
    }

    public static NullPointerException error(String message) {
        throw new NullPointerException(message);
    }

    public static NullPointerException logError(String message) {
        throw new NullPointerException(message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("ErrorLog", message, error);
    }
}
