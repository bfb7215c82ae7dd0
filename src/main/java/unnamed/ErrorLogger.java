package unnamed;

import android.util.Log;

/** Logs an error that the caller recovers from (for example a rejected floating button id). */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(String message) {
        Log.e("ErrorLogger", String.valueOf(message));
    }
}
