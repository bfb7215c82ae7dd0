/*
 * Runs a coroutine block as a job: the constructor creates an unintercepted continuation for the
 * block, and onRun intercepts it through SynchronizerBase and starts it with Unit. If starting
 * throws, a DispatchException is replaced by its wrapped throwable, the job is resumed with that
 * failure and the same throwable is rethrown unchecked, so the job's result and the caller of
 * onRun both see the underlying error.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DispatchException;

public final class RunCoroutine extends CoroutineJob {
    public final Continuation continuation;

    public RunCoroutine(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, false);
        this.continuation = SynchronizerBase.createCoroutineUnintercepted(this, this, function2);
    }

    @Override
    public final void onRun() {
        try {
            Continuation intercepted = SynchronizerBase.interceptContinuation(this.continuation);
            CoroutineStarter.start(Unit.a, intercepted);
        } catch (Throwable error) {
            Throwable cause = error;
            if (cause instanceof DispatchException) {
                cause = ((DispatchException) cause).b;
            }
            resumeWith(ResultHelper.failure(cause));
            // resumeWith records the failure on the job first; the throw then still propagates it
            // to onRun's caller.
            throw sneakyThrow(cause);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass through without a throws
        // clause, and the RuntimeException return type lets the caller write throw.
        throw (T) thrown;
    }
}
