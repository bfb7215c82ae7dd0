/*
 * Callbacks for an operation with a single result: a Disposable on subscription, then a failure or
 * a success value.
 */
package unnamed;

public interface SingleCallback {

    void onSubscribe(Disposable d);

    void onError(Throwable e);

    void onSuccess(Object value);
}
