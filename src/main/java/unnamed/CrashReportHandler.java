/*
 * Routes uncaught exceptions from a thread to the crash reporter of the container's event logger,
 * tagged with the thread name given at construction.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final String threadName;
    public final ServiceNode node;

    public CrashReportHandler(ServiceNode node, String str) {
        this.node = node;
        // A null name fails here, at construction, rather than later while a crash is being
        // reported.
        Preconditions.checkNotNull(str);
        this.threadName = str;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        EventLogger logger = ((ServiceContainer) this.node.container).logger;
        ServiceContainer.checkInitialized(logger);
        logger.crashReporter.report(throwable, this.threadName);
    }
}
