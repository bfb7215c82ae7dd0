package logging;

import com.obvania.base.log.LogMgr;

/**
 * Logs an exception under tag: the prefix already in message, then the exception's message.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logException(Throwable error, StringBuilder message, LogMgr log, String tag) {
        log.e(tag, message.append(error.getMessage()).toString());
    }
}
