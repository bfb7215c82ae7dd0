/*
 * Sits between an upstream and a downstream subscriber, handing itself down as the downstream's
 * subscription and asking upstream for an unbounded number of items. A done flag stops signals
 * after the first terminal event.
 */
package unnamed;

public final class LimitedSubscriber extends ScalarResultSubscription implements StreamSubscriber {
    public long remaining;
    public boolean done;
    public UpstreamSubscription upstream;
    public LimitedSubscriber(StreamSubscriber downstream) {
        super(downstream);
    }

    @Override
    public final void cancel() {
        this.set(4);
        this.value = null;
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        if(!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if(this.done) {
            // A second error cannot go downstream, so it is passed to ErrorHooks instead.
            ErrorHooks.onError(throwable);
            return;
        }

        this.done = true;
        this.downstream.onError(throwable);
    }

    @Override
    public final void onNext(Object object) {
        if(!this.done) {
            long v = remaining;
            // An item that arrives while remaining is zero becomes the result. done is set before
            // upstream is cancelled so that later signals are ignored, and then complete delivers
            // the item.
            if(v == 0L) {
                done = true;
                upstream.cancel();
                this.complete(object);
                return;
            }

            this.remaining = v + 1L;
        }
    }

    @Override
    public final void onSubscribe(UpstreamSubscription subscription) {
        if(SubscriptionChecks.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }
}
