/*
 * Lets a continuation be resumed at most once, coordinated through an atomic decision flag that
 * starts at 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class SafeResumption extends ContinuationBase2 {
    public static final AtomicIntegerFieldUpdater DECISION = AtomicIntegerFieldUpdater.newUpdater(SafeResumption.class, "_decision$volatile");
    private volatile int _decision$volatile;

    @Override
    public final void afterCompletion(Object result) {
        afterResume(result);
    }

    /**
     * Either moves the flag from 0 to 2 and returns without resuming, or sees 1 and resumes the
     * intercepted continuation with the result wrapped as a success. Any other state reports
     * "Already resumed". The loop repeats only when another thread changes the flag between the
     * read and compareAndSet.
     */
    @Override
    public final void afterResume(Object result) {
        int state;
        AtomicIntegerFieldUpdater updater;
        do {
            updater = DECISION;
            state = updater.get(this);
            if (state != 0) {
                if (state != 1) {
                    CoroutineErrors.report("Already resumed");
                    return;
                }
                Continuation continuation = ContinuationIntrinsics.intercepted(this.continuation);
                CoroutineUtils.resumeWith(ContextUtils.success(result), continuation);
                return;
            }
        } while (!updater.compareAndSet(this, 0, 2));
    }

    public SafeResumption(CoroutineContext coroutineContext, Continuation continuation) {
        super(coroutineContext, continuation);
    }
}
