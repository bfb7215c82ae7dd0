/*
 * Forwards values to the downstream subscriber while the counter read by get() is non-zero, and
 * records each emission with RequestCounter.produced. Values that arrive after serial is disposed
 * are ignored, and a null value is turned into an error.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;

public final class CreateSubscriber extends BaseSubscriber {

    public final int kind;

    public CreateSubscriber(dl3 downstream, int kind) {
        super(downstream);
        this.kind = kind;
    }

    private final void releaseResources() {}

    @Override
    public final void onNext(Object t) {
        if (serial.isDisposed()) {
            return;
        }
        if (t == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        if (get() != 0L) {
            downstream.onNext(t);

            RequestCounter.produced(this, 1);
        } else {
            // When get() reads zero, kind 0 drops the value silently, and every other kind fails
            // with a MissingBackpressureException.
            switch (kind) {
                default:
                    onError(new MissingBackpressureException("create: could not emit value due to lack of requests"));
                    break;
                case 0:
                    break;
            }
        }
    }


}
