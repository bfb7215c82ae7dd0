/*
 * Wraps a cancellable continuation that waits on a Mutex2, so that resuming it also manages the
 * mutex owner. Most calls pass straight to the delegate. The two resume-with-handler paths, l and
 * q, also clear the owner through Mutex2.ownerUpdater and hand the delegate a handler built from
 * the mutex and this wrapper. isActive counts the delegate as active while its state is still an
 * IncompleteState.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuation;

public final class DelegatingCancellableContinuation implements CancellableContinuation, WaitingCallback {
    public final Mutex2 mutex;
    public final CancellableContinuation2 delegate;

    public DelegatingCancellableContinuation(Mutex2 parent, CancellableContinuation2 delegate) {
        this.mutex = parent;
        this.delegate = delegate;
    }

    @Override
    public final void a(SegmentNode segment, int index) {
        this.delegate.a(segment, index);
    }

    @Override
    public final void b(Object value, Function1 onCancellation) {
        Unit unit = (Unit) value;
        this.delegate.b(unit, onCancellation);
    }

    @Override
    public final boolean c(Throwable cause) {
        return this.delegate.c(cause);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final boolean isActive() {
        return this.delegate.getState() instanceof IncompleteState;
    }

    /**
     * Clears the owner before resuming with Unit, so the mutex has no owner recorded by the time
     * the waiter continues. An IndexedCallback of kind 8, built from the mutex and this wrapper,
     * becomes the cancellation handler.
     */
    @Override
    public final void l(Object token, Function3 handler) {
        Mutex2 owner = this.mutex;
        Mutex2.ownerUpdater.set(owner, null);
        IndexedCallback callback = new IndexedCallback(8, owner, this);
        this.delegate.b(Unit.INSTANCE, callback);
    }

    @Override
    public final void o(Object token) {
        this.delegate.o(token);
    }

    /**
     * The owner is cleared only after the delegate accepts the resume by returning a non-null
     * token. A null result leaves the mutex untouched and is returned as it is.
     */
    @Override
    public final OutputPrefix q(Object token, Function3 handler) {
        Unit unit = (Unit) token;
        Mutex2 owner = this.mutex;
        OwnerResumeHandler resumeHandler = new OwnerResumeHandler(owner, this);
        OutputPrefix result = this.delegate.tryResumeWithToken(unit, resumeHandler);
        if (result != null) {
            Mutex2.ownerUpdater.set(owner, null);
        }

        return result;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
