/*
 * Creates one static LogWrapper, whose backend depends on whether JavaLogger already has settings.
 * With settings, it wraps a LoggerWrapper built from those settings. Without them, it creates a
 * JavaLogger with a placeholder delegate chosen by JavaLogger's flags and queues it in
 * LoggerRegistry. If settings appear after that, it configures every queued logger itself and
 * flushes pending output.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public abstract class LoggerHolder {
    public static final LogWrapper logger;

    static {
        AbstractAndroidBackend backend;
        LoggerFactory loggerFactory = (LoggerFactory) LogConfig2.factory;
        loggerFactory.getClass();

        if (JavaLogger.settingsRef.get() == null) {
            // No settings yet: create a queued logger that is configured once settings arrive.
            String loggerName = "Phlogger";
            // Scans the name from its end. A '$' met before any '.' turns every '$' into '.', and
            // a '.' met first stops the scan. "Phlogger" contains neither character, so the name
            // stays as it is.
            for (int i = loggerName.length() - 1; i >= 0; i--) {
                char c = loggerName.charAt(i);
                if (c == 36) {
                    loggerName = "Phlogger".replace('$', '.');
                    break;
                }
                if (c == 46) {
                    break;
                }
            }
            JavaLogger javaLogger = new JavaLogger(loggerName);
            if (JavaLogger.useConsole || JavaLogger.useSystemConsole) {
                javaLogger.delegate = new ConsoleLogger(loggerName);
            } else {
                if (JavaLogger.useLoggerWrapper) {
                    LogSettings defaults = LoggerWrapper.defaultSettings;
                    Set<String> excludedNames = defaults.loggableNames;
                    LogFilter filter = defaults.filter;
                    // The placeholder logs at Level.OFF, so nothing is emitted until real settings
                    // replace this delegate.
                    javaLogger.delegate = new LoggerWrapper(loggerName, Level.OFF, excludedNames, filter);
                } else {
                    javaLogger.delegate = null;
                }
            }

            // The logger is queued so that it can be given a delegate later from the settings.
            LoggerRegistry.queue.offer(javaLogger);

            // Checks again because settings may have arrived between the first check and the
            // offer. The loop drains every queued logger, not only this one, and gives each a
            // LoggerWrapper built from the current settings.
            if (JavaLogger.settingsRef.get() != null) {
                while (true) {
                    JavaLogger logger = (JavaLogger) LoggerRegistry.queue.poll();
                    if (logger == null) {
                        break;
                    }
                    LogSettings settings = (LogSettings) JavaLogger.settingsRef.get();
                    String name = (String) logger.name;
                    Level level = settings.level;
                    Set<String> excludedNames = settings.loggableNames;
                    LogFilter filter = settings.filter;
                    logger.delegate = new LoggerWrapper(name, level, excludedNames, filter);
                }
                JavaLogger.flushPending();
            }
            backend = javaLogger;
        } else {
            LogSettings defaults = (LogSettings) JavaLogger.settingsRef.get();
            backend = new LoggerWrapper("Phlogger", defaults.level, defaults.loggableNames, defaults.filter);
        }

        // The wrapper uses the queued JavaLogger, or the ready LoggerWrapper, as its backend, with
        // the value 1.
        logger = new LogWrapper(backend, 1);
    }
}
