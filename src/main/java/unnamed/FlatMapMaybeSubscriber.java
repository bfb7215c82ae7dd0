/*
 * Merges the results of MaybeSource values, one mapped from each upstream item, into a single
 * downstream stream that respects downstream requests. onSubscribe requests up to maxConcurrency
 * items, onNext maps each item and subscribes an InnerMaybeObserver, and drainLoop emits values
 * polled from the shared queue. Callbacks from several threads reach drainLoop only through drain,
 * so one thread emits at a time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The inherited int is the drain work counter; each drain call made while drainLoop runs adds one
 * missed pass.
 */
public final class FlatMapMaybeSubscriber extends AtomicInteger implements Subscriber, Subscription {

    public final Subscriber downstream;

    public final Function mapper;

    public final int maxConcurrency;

    public final DisposableGroup disposables;

    public final AtomicThrowable errors;

    /**
     * Counts unfinished sources including upstream itself, hence the start at 1; zero with an
     * empty queue lets downstream complete.
     */
    public final AtomicInteger active;

    public final AtomicLong requested;

    public final AtomicReference queue;

    public Subscription upstream;

    public volatile boolean cancelled;

    public FlatMapMaybeSubscriber(Subscriber downstream, Function mapper, int maxConcurrency) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.disposables = new DisposableGroup(0);
        this.requested = new AtomicLong();
        this.errors = new AtomicThrowable();
        this.active = new AtomicInteger(1);
        this.queue = new AtomicReference();
    }

    // @formatter:off
    @Override
    public final void onSubscribe(Subscription s) {
	// @formatter:on
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            downstream.onSubscribe(this);

            // Integer.MAX_VALUE means unbounded and becomes Long.MAX_VALUE; otherwise at most
            // maxConcurrency items are requested ahead.
            int c = maxConcurrency;
            if (c == Integer.MAX_VALUE) {
                s.request(Long.MAX_VALUE);
            } else {
                s.request(c);
            }
        }
    }

    /**
     * Also disposes every tracked inner source; drainLoop clears the queue once it sees cancelled.
     */
    @Override
    public final void cancel() {
        cancelled = true;
        upstream.cancel();
        disposables.dispose();
    }

    // @formatter:off
    @Override
    public final void onNext(Object t) {
	// @formatter:on
        MaybeSource rk;
        try {
            Object o = mapper.apply(t);

            ObjectHelper.requireNonNull(o, "The mapper returned a null MaybeSource");

            rk = (MaybeSource) o;
        } catch (Throwable ex) {
            // A mapper failure cancels upstream and goes through onError, so downstream gets it
            // from drainLoop.
            Exceptions.throwIfFatal(ex);
            upstream.cancel();
            onError(ex);
            return;
        }
        active.getAndIncrement();

        InnerMaybeObserver oms = new InnerMaybeObserver(this, 1);
        if (!cancelled) {
            if (disposables.add(oms)) {
                rk.subscribe(oms);
            }
        }
    }

    // @formatter:off
    @Override
    public final void onError(Throwable t) {
	// @formatter:on
        active.decrementAndGet();
        // If the errors holder refuses the throwable, it goes to RxJavaPlugins.onError instead of
        // downstream.
        if (ExceptionHelper.addThrowable(errors, t)) {
            disposables.dispose();

            drain();
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    // @formatter:off
    @Override
    public final void onComplete() {
	// @formatter:on
        active.decrementAndGet();
        drain();
    }

    // @formatter:off
    @Override
    public final void request(long n) {
	// @formatter:on
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(requested, n);
            drain();
        }
    }

    /**
     * Does nothing while no queue has been created.
     */
    public final void clearQueue() {
        SpscLinkedArrayQueue q = (SpscLinkedArrayQueue) queue.get();
        if (q != null) {
            q.clear();
        }
    }

    /**
     * Only the caller that moves the counter from 0 runs drainLoop; the others just make it loop
     * again.
     */
    public final void drain() {
        if (getAndIncrement() == 0) {
            drainLoop();
        }
    }

    public final void drainLoop() {
        int missed = 1;

        Subscriber a = downstream;
        AtomicInteger n = active;
        AtomicReference q = queue;

        for (; ; ) {

            long r = requested.get();
            long e = 0;

            while (e != r) {
                if (cancelled) {
                    clearQueue();
                    return;
                }

                Throwable ex = (Throwable) errors.get();
                if (ex != null) {
                    ex = ExceptionHelper.terminate(errors);

                    clearQueue();

                    a.onError(ex);
                    return;
                }

                // active is read before polling: if it is already 0, every source has finished, so
                // an empty poll means nothing more will arrive.
                boolean d = n.get() == 0;
                SpscLinkedArrayQueue qq = (SpscLinkedArrayQueue) q.get();
                Object v = qq != null ? qq.poll() : null;

                boolean empty = v == null;

                if (d && empty) {
                    ex = ExceptionHelper.terminate(errors);
                    if (ex != null) {
                        a.onError(ex);
                    } else {
                        a.onComplete();
                    }
                    return;
                }

                if (empty) {
                    break;
                }

                a.onNext(v);

                e++;
            }

            // With demand used up, termination is still checked without polling, so completion or
            // an error reaches downstream even with no further request.
            if (e == r) {
                if (cancelled) {
                    clearQueue();
                    return;
                }

                Throwable ex = (Throwable) errors.get();
                if (ex != null) {
                    ex = ExceptionHelper.terminate(errors);

                    clearQueue();

                    a.onError(ex);
                    return;
                }

                boolean d = n.get() == 0;
                SpscLinkedArrayQueue qq = (SpscLinkedArrayQueue) q.get();
                boolean empty = qq == null || qq.isEmpty();

                if (d && empty) {
                    ex = ExceptionHelper.terminate(errors);
                    if (ex != null) {
                        a.onError(ex);
                    } else {
                        a.onComplete();
                    }
                    return;
                }
            }
            // With maxConcurrency 4 and 3 values emitted, requested drops by 3 and upstream is
            // asked for 3 more items.
            if (e != 0) {
                BackpressureHelper.produced(requested, e);
                if (maxConcurrency != Integer.MAX_VALUE) {
                    upstream.request(e);
                }
            }

            // If drain was called twice during this pass the counter is 3, becomes 2 here, and one
            // more pass runs before it reaches 0.
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    /**
     * Lazily creates the queue with compareAndSet; a thread losing the race loops and returns the
     * winner's queue.
     */
    public final SpscLinkedArrayQueue getOrCreateQueue() {
        for (; ; ) {

            SpscLinkedArrayQueue current = (SpscLinkedArrayQueue) queue.get();
            if (current != null) {
                return current;
            }

            current = new SpscLinkedArrayQueue(Flowable.BUFFER_SIZE);

            if (queue.compareAndSet(null, current)) {
                return current;
            }
        }
    }
}
