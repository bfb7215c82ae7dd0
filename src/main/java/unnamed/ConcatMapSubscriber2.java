/*
 * Maps each upstream value to a completable source and subscribes to all of them, completing
 * downstream only after the upstream and every inner source finish. The inherited integer counts
 * active sources: it starts at 1 for the upstream, grows by one for each mapped value and drops on
 * each completion. Errors are gathered in the collector, and a single terminal signal goes
 * downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatMapSubscriber2 extends AtomicInteger implements DisposableHandle, ObserverCallbacks {

    public final CompletableSink downstream;
    public final Mapper mapper;
    public final ErrorCollector errors;

    public final DisposableSet queue;

    public DisposableHandle upstream;
    public volatile boolean cancelled;

    public ConcatMapSubscriber2(CompletableSink actual, Mapper mapper) {
        this.downstream = actual;
        this.mapper = mapper;
        this.errors = new ErrorCollector();
        this.queue = new DisposableSet(0);
        // Counts the upstream itself as the first active source.
        lazySet(1);
    }

    @Override
    public final void dispose() {
        cancelled = true;
        upstream.dispose();
        queue.dispose();
    }

    @Override
    public final void onComplete() {
        // The completion that brings the count to zero delivers either the collected error or
        // completion.
        if (decrementAndGet() == 0) {
            Throwable ex = ExceptionHelper.terminate(errors);
            CompletableSink a = downstream;
            if (ex != null) {
                a.onError(ex);
            } else {
                a.onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        ErrorCollector e1 = errors;
        if (ExceptionHelper.addThrowable(e1, e)) {
            dispose();
            // Zeroing the count lets exactly one error reach downstream, even if inner sources
            // complete afterwards. An error the collector does not accept goes to the global hook
            // instead.
            if (getAndSet(0) > 0) {
                Throwable ex = ExceptionHelper.terminate(e1);
                CompletableSink a = downstream;
                a.onError(ex);
            }
        } else {
            ErrorHooks.onError(e);
        }
    }

    @Override
    public final void onNext(Object t) {
        CompletableSource source;
        try {
            source = (CompletableSource) this.mapper.applyValue(t);
        } catch (Throwable e) {
            ErrorReporter.report(e);
            this.upstream.dispose();
            this.onError(e);
            return;
        }

        // The count is incremented before subscribing, so an inner source that completes
        // synchronously cannot drop it to zero early.
        this.getAndIncrement();

        InnerObserver t1 = new InnerObserver(this, 2);
        if (!cancelled) {
            DisposableSet set = queue;
            if (set.add(t1)) {
                source.subscribe(t1);
            }
        }
    }

    @Override
    public final void onSubscribe(DisposableHandle s) {
        if (DisposableChecks.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }
}
