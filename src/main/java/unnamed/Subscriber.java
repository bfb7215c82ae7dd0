/*
 * Callback contract for a stream consumer covering subscription, items, errors and completion.
 */
package unnamed;

public interface Subscriber {
    void onComplete();
    void onError(Throwable throwable);
    void onNext(Object obj);
    void onSubscribe(SubscriptionHandle subscription);
}
