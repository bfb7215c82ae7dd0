/*
 * Coroutine context element that acts as an exception handler; its mode field records which
 * constructor built it, 0 for a caller-supplied key and 1 when keyed by
 * ExceptionHandlerKey.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineExceptionLogger extends AbstractCoroutineContextElement implements ContextExceptionHandler {
    public final int mode;

    private final void logError(CoroutineContext coroutineContext, Throwable th) {
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Exceptions are ignored in every mode.
    }

    private final void logWarning(CoroutineContext coroutineContext, Throwable th) {
    }

    public CoroutineExceptionLogger(ContextKey key) {
        // Registers the element under the caller's key instead of the fixed handler key.
        super(key);
        this.mode = 0;
    }

    public CoroutineExceptionLogger(ExceptionHandlerOwner owner) {
        super(ExceptionHandlerKey.INSTANCE);
        this.mode = 1;
    }
}
