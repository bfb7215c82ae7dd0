/*
 * Uncaught-exception handler chosen by type. Type 0 wraps an earlier handler held in target, and
 * any other value logs the throwable to a Sentry ILogger held in target.
 */
package unnamed;

import kotlin.text.StringsKt;


public final class UncaughtExceptionRouter implements Thread.UncaughtExceptionHandler {
    public final int type;
    public final Object target;

    public UncaughtExceptionRouter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        switch (this.type) {
            case 0:
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) this.target;
                // A RuntimeException whose message contains "Unable to reach IQSService" (matched
                // case-sensitively) is logged and ends the process, so the wrapped handler never
                // sees it. Every other throwable is passed on, or dropped when target is null.
                if (th instanceof RuntimeException) {
                    String message = th.getMessage();
                    if (message != null && StringsKt.contains(message, "Unable to reach IQSService", false)) {
                        Logger3.warn("MainApplication", "Caught known TileService exception. Suppressing crash dialog. " + th);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(10);
                        // Reached only if System.exit returns.
                        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                    }
                }
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, th);
                    return;
                }
                return;
            default:
                ((io.sentry.ILogger) this.target).log(io.sentry.SentryLevel.ERROR, "Error during frames measurements.", th);
                return;
        }
    }
}
