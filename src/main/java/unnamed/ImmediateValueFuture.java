/*
 * Holds a value fixed at construction. call returns the value directly, and subscribe hands the
 * subscriber a FutureSubscriber carrying it, then runs that subscriber.
 */
package unnamed;

public final class ImmediateValueFuture extends FutureBase implements TaskCallable {
    public final Object value;

    public ImmediateValueFuture(Object value) {
        this.value = value;
    }

    @Override
    public final Object call() {
        return this.value;
    }

    @Override
    public final void subscribe(Subscriber2 subscriber) {
        FutureSubscriber futureSubscriber = new FutureSubscriber(subscriber, this.value);
        subscriber.onSubscribe(futureSubscriber);
        futureSubscriber.run();
    }

}
