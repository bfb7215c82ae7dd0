package unnamed;

/**
 * Reports errors that have nowhere else to go. A Throwable is printed and handed to the current
 * thread's uncaught-exception handler; a message alone means a broken rule and is thrown as
 * IllegalStateException.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        if (error == null) {
            error = new NullPointerException("report called with a null Throwable");
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    /** Thrown as a RuntimeException that keeps the cause. */
    public static void report(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * Rethrows errors that must never be swallowed (virtual machine errors, thread death and
     * linkage errors); any other throwable returns so the caller can handle it.
     */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
