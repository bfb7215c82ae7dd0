package unnamed;

import android.util.Log;

/**
 * The app's log: each level writes to logcat under the caller's tag (an empty tag is logged as
 * "ButtonMaster"). fail, checkFailed, requireFailed and report throw instead of logging: they mark
 * a broken state or argument.
 */
public final class Logger3 {
    private static final String DEFAULT_TAG = "ButtonMaster";

    private Logger3() {
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }

    public static void log(String tag, String message) {
        Log.i(tag(tag), String.valueOf(message));
    }

    public static void info(String tag, String message) {
        log(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag(tag), String.valueOf(message));
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag(tag), String.valueOf(message));
    }

    public static void warning(String tag, String message) {
        warn(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag(tag), String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    public static void writeLog(String tag, String message) {
        log(tag, message);
    }

    public static IllegalStateException fail(String message) {
        throw new IllegalStateException(message);
    }

    public static IllegalStateException checkFailed(String message) {
        return fail(message);
    }

    public static IllegalStateException report(String message) {
        return fail(message);
    }

    /** An unknown name given to an enum lookup. */
    public static IllegalArgumentException error(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalArgumentException requireFailed(String message) {
        return error(message);
    }
}
