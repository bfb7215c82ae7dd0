/*
 * Passes items from an upstream subscription to a downstream subscriber through a queue and
 * disposes the inherited worker once the stream terminates. onSubscribe negotiates fusion to
 * choose the queue and decide whether to request items. drainNormal, drainFused and drainDone each
 * loop on this object's own integer counter, repeating while new signals arrive and returning once
 * the counter drops to zero. poll lets a consumer take items directly and replenishes upstream as
 * it goes.
 */
package unnamed;

public final class ObserveOnSubscriber extends BufferedSubscriber {

    public final dl3 downstream;

    public ObserveOnSubscriber(dl3 downstream, AbstractTimedExecutor worker, int prefetch) {
        super(worker, prefetch);
        this.downstream = downstream;
    }


    @Override
    public final void onSubscribe(ql8 subscription) {
        // When sl8.d rejects the subscription, nothing else is set up.
        if (sl8.d(upstream, subscription)) {
            upstream = subscription;
            if (subscription instanceof FusedCapable) {

                FusedCapable fused = (FusedCapable) subscription;
                // 7 asks for any fusion mode across a boundary. A reply of 1 or 2 picks the
                // branches below, and any other reply falls through to a private queue.
                int mode = fused.requestFusion(7);
                if (mode == 1) {
                    sourceMode = 1;
                    queue = fused;
                    // In mode 1 the fused source is itself the whole queue, so done is set and
                    // nothing is requested.
                    done = true;
                    downstream.b(this);
                    return;
                }
                if (mode == 2) {
                    sourceMode = 2;
                    queue = fused;
                    downstream.b(this);
                    // Mode 2 still needs prefetch items requested, and only after the downstream
                    // holds this subscription.
                    subscription.request(prefetch);
                    return;
                }
            }

            queue = new SpscQueue(prefetch);
            // The downstream gets the subscription before the first request, so items cannot
            // arrive before it is ready.
            downstream.b(this);
            subscription.request(prefetch);
        }

    }


    @Override
    public final void drainNormal() {
        dl3 subscriber = this.downstream;

        a98 q = this.queue;
        // produced carries emissions from earlier passes that have not yet been requested again
        // upstream.
        long emitted = this.produced;
        int missed = 1;

        while (true) {
            long requestedCount = this.requested.get();
            while (emitted != requestedCount) {
                boolean isDone = this.done;
                Object item = null;

                try {

                    item = q.poll();

                } catch (Throwable ex) {

                    ErrorReporter.throwIfFatal(ex);

                    // Marked cancelled before cancelling upstream and clearing the queue, so the
                    // error is the last signal sent.
                    cancelled = true;

                    this.upstream.cancel();
                    q.clear();
                    subscriber.onError(ex);

                    this.worker.dispose();
                    return;
                }

                boolean isEmpty = item == null;
                if (checkTerminated(isDone, isEmpty, subscriber)) {
                    return;
                }
                if (isEmpty) {
                    break;
                }

                subscriber.onNext(item);
                emitted++;
                // Every limit emissions the upstream is topped up. With a limit of 96, the 96th
                // item subtracts 96 from requested, unless demand is unbounded, and then requests
                // 96 more.
                if (emitted == this.limit) {
                    if (requestedCount != Long.MAX_VALUE) {
                        requestedCount = this.requested.addAndGet(-emitted);
                    }
                    this.upstream.request(emitted);
                    emitted = 0;
                }
            }
            // Once demand is met, termination is still checked, so a finished, empty stream
            // completes without waiting for more demand.
            if (emitted == requestedCount && checkTerminated(this.done, q.isEmpty(), subscriber)) {
                return;
            }
            // If more signals arrived during this pass, loop again with the new count. Otherwise
            // save emitted and subtract the handled signals, returning at zero.
            int current = get();
            if (missed != current) {
                missed = current;
            } else {
                this.produced = emitted;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

    }

    @Override
    public final void drainDone() {
        int missed = 1;

        while (!cancelled) {
            // done is read before signalling, so items queued before completion are announced
            // before the terminal event.
            boolean isDone = this.done;
            // The null carries no item; it tells the downstream to poll this object for items.
            this.downstream.onNext(null);
            if (isDone) {
                cancelled = true;

                Throwable failure = this.error;
                dl3 subscriber = this.downstream;
                if (failure != null) {
                    subscriber.onError(failure);
                } else {
                    subscriber.onComplete();
                }

                this.worker.dispose();
                return;
            }
            missed = addAndGet(-missed);

            if (missed == 0) {
                return;
            }
        }
    }


    @Override
    public final void drainFused() {
        dl3 subscriber = this.downstream;
        a98 q = this.queue;
        long emitted = this.produced;
        int missed = 1;

        while (true) {
            long requestedCount = this.requested.get();

            // A null from poll ends the stream, so this loop completes rather than waiting for
            // more items.
            for (; emitted != requestedCount; emitted++) {
                Object item;

                try {
                    item = q.poll();
                } catch (Throwable ex) {
                    ErrorReporter.throwIfFatal(ex);
                    cancelled = true;
                    this.upstream.cancel();
                    subscriber.onError(ex);

                    this.worker.dispose();
                    return;
                }
                if (cancelled) {
                    return;
                }

                if (item == null) {
                    cancelled = true;
                    subscriber.onComplete();

                    this.worker.dispose();
                    return;
                }
                subscriber.onNext(item);
            }
            if (cancelled) {
                return;
            }
            // An empty queue after demand is met also completes the stream.
            if (q.isEmpty()) {
                cancelled = true;
                subscriber.onComplete();
                this.worker.dispose();
                return;
            }
            int current = get();
            if (missed != current) {
                missed = current;
            } else {
                this.produced = emitted;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

    }



    @Override
    public final Object poll() throws Exception {
        Object item = this.queue.poll();
        // Each non-null item taken outside mode 1 counts toward limit. With a limit of 4, the
        // fourth poll resets produced to 0 and requests 4.
        if (item != null && this.sourceMode != 1) {
            long next = this.produced + 1;
            if (next == this.limit) {
                this.produced = 0;
                this.upstream.request(next);
            } else {
                this.produced = next;
            }
        }
        return item;
    }
}
