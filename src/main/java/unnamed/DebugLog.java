package unnamed;

import android.util.Log;

/** Writes the app's diagnostic messages to the system log; calls without a tag use "ButtonMaster". */
public final class DebugLog {
    public static final String TAG = "ButtonMaster";

    private DebugLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** An unexpected state worth reporting: logged as an error. */
    public static void report(String message) {
        Log.e(TAG, message);
    }
}
