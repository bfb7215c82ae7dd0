/*
 * Bridges a source that hands out a DisposableResource to a FlowSubscriber. It passes itself
 * downstream as the subscription, forwards every signal unchanged, and maps cancel to disposing
 * the upstream resource.
 */
package unnamed;

public final class ForwardingSubscriber implements Subscriber2, FlowSubscription {
    public DisposableResource upstream;
    public final FlowSubscriber downstream;

    public ForwardingSubscriber(FlowSubscriber subscriber) {
        this.downstream = subscriber;
    }

    @Override
    public final void onSubscribe(DisposableResource resource) {
        this.upstream = resource;
        this.downstream.onSubscribe(this);
    }

    /**
     * Disposes the resource stored by onSubscribe, so calling it before onSubscribe has run would
     * fail.
     */
    @Override
    public final void cancel() {
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    /**
     * Demand is ignored, so items arrive as upstream emits them, however many were requested.
     */
    @Override
    public final void request(long j) {
    }
}
