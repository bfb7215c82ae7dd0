/*
 * Maps each upstream item to an inner publisher and relays the items of those publishers
 * downstream one publisher at a time, in upstream order. Upstream items wait in a queue.
 * drainLoop, guarded by wip, polls one item, maps it and subscribes the shared inner subscriber,
 * and the active flag blocks further polls meanwhile. A second counter inherited from the base
 * class serializes downstream onNext against errors.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatMapSubscriber extends ConcatMapBase {

    public final DownstreamSubscriber downstream;

    public final AtomicInteger wip = new AtomicInteger();

    public ConcatMapSubscriber(DownstreamSubscriber actual, MapperFunction mapper, int prefetch) {
        super(mapper, prefetch);
        this.downstream = actual;
    }

    @Override
    public void onSubscribed() {
        downstream.onSubscribe(this);
    }

    @Override
    public void onError(Throwable t) {
        // When the accumulator does not take the error, it goes to ErrorHooks instead. Otherwise
        // the inner source is cancelled here, just as innerError cancels upstream.
        if (ErrorAccumulator.addThrowable(errors, t)) {
            inner.cancel();
            // getAndIncrement returns 0 only when no onNext is running, so the error is sent at
            // once. Otherwise the running innerNext finds the counter is no longer 1 and sends it.
            if (getAndIncrement() == 0) {
                downstream.onError(ErrorAccumulator.terminate(errors));
            }
        } else {
            ErrorHooks.onError(t);
        }
    }

    @Override
    public void innerNext(Object value) {
        if (get() == 0 && compareAndSet(0, 1)) {
            downstream.onNext(value);
            // A failed CAS means an error bumped the counter during onNext, so the terminated
            // error is delivered here.
            if (!compareAndSet(1, 0)) {
                downstream.onError(ErrorAccumulator.terminate(errors));
            }
        }
    }

    @Override
    public void innerError(Throwable e) {
        if (ErrorAccumulator.addThrowable(errors, e)) {
            upstream.cancel();
            if (getAndIncrement() == 0) {
                downstream.onError(ErrorAccumulator.terminate(errors));
            }
        } else {
            ErrorHooks.onError(e);
        }
    }

    @Override
    public void request(long n) {
        inner.request(n);
    }

    @Override
    public void cancel() {
        if (!cancelled) {
            cancelled = true;
            inner.cancel();
            upstream.cancel();
        }
    }

    @Override
    public void drainLoop() {
        // Only the caller that moves wip from 0 runs the loop. Other callers add a missed pass,
        // which the decrement at the bottom turns into another iteration.
        if (wip.getAndIncrement() != 0) {
            return;
        }

        for (;;) {
            if (cancelled) {
                return;
            }
            // Nothing is polled while an inner source is active, so at most one inner publisher
            // runs at a time.
            if (!active) {
                boolean isDone = done;
                Object item;
                try {
                    item = queue.poll();
                } catch (Throwable e) {
                    ErrorReporter.throwIfFatal(e);
                    upstream.cancel();
                    ErrorAccumulator.addThrowable(errors, e);
                    downstream.onError(ErrorAccumulator.terminate(errors));
                    return;
                }
                boolean empty = item == null;

                // done is read before polling, so a completion that arrives after the poll is not
                // taken for a finished, empty queue.
                if (isDone && empty) {
                    downstream.onComplete();
                    return;
                }

                if (!empty) {
                    SourcePublisher publisher;
                    try {
                        Object o = mapper.apply(item);
                        ObjectChecks.requireNonNull(o, "The mapper returned a null Publisher");
                        publisher = (SourcePublisher) o;
                    } catch (Throwable e) {
                        ErrorReporter.throwIfFatal(e);
                        upstream.cancel();
                        ErrorAccumulator.addThrowable(errors, e);
                        downstream.onError(ErrorAccumulator.terminate(errors));
                        return;
                    }

                    // Replenishes upstream in batches. With limit 3, the third consumed item
                    // resets consumed to 0 and requests 3 more. Sources whose sourceMode is 1 skip
                    // this.
                    if (sourceMode != 1) {
                        int count = consumed + 1;
                        if (count == limit) {
                            consumed = 0;
                            upstream.request(count);
                        } else {
                            consumed = count;
                        }
                    }

                    // Callable publishers are read as a single value. A null result is skipped,
                    // and under unbounded inner demand the value is emitted directly, with no
                    // subscription.
                    if (publisher instanceof Callable) {
                        Callable callable = (Callable) publisher;
                        Object scalar;
                        try {
                            scalar = callable.call();
                        } catch (Throwable e) {
                            ErrorReporter.throwIfFatal(e);
                            upstream.cancel();
                            ErrorAccumulator.addThrowable(errors, e);
                            downstream.onError(ErrorAccumulator.terminate(errors));
                            return;
                        }

                        if (scalar == null) {
                            continue;
                        }

                        if (inner.unbounded) {
                            if (get() == 0 && compareAndSet(0, 1)) {
                                downstream.onNext(scalar);
                                if (!compareAndSet(1, 0)) {
                                    downstream.onError(ErrorAccumulator.terminate(errors));
                                    return;
                                }
                            }
                            continue;
                        } else {
                            // Under bounded demand the value is wrapped in a subscription, so it
                            // waits for requests on the inner subscriber.
                            active = true;
                            inner.setSubscription(new ScalarValueSubscription(inner, scalar));
                        }
                    } else {
                        active = true;
                        publisher.subscribe(inner);
                    }
                }
            }

            if (wip.decrementAndGet() == 0) {
                return;
            }
        }
    }
}
