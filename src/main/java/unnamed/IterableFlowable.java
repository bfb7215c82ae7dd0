/*
 * Emits the elements of a list to a subscriber synchronously on the subscribing thread. A failure
 * while creating the iterator or on the first hasNext, or an empty list, is reported after a no-op
 * subscription, so onSubscribe always comes first. Otherwise an IterableDisposable is handed out,
 * and the loop pushes elements until the iterator ends, an error occurs, or the subscriber
 * disposes.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class IterableFlowable extends FutureBase {

    public final Iterable source;

    public IterableFlowable(List source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber2 subscriber) {
        NoOpDisposable resource = NoOpDisposable.INSTANCE;
        Iterator iterator;

        try {
            iterator = source.iterator();
        } catch (Throwable error) {
            // Fatal errors are passed to throwIfFatal before the subscriber is told.
            ErrorReporter.throwIfFatal(error);
            subscriber.onSubscribe(resource);
            subscriber.onError(error);
            return;
        }

        boolean hasNext;
        try {
            hasNext = iterator.hasNext();
        } catch (Throwable error) {
            ErrorReporter.throwIfFatal(error);
            subscriber.onSubscribe(resource);
            subscriber.onError(error);
            return;
        }

        if (!hasNext) {
            subscriber.onSubscribe(resource);
            subscriber.onComplete();
            return;
        }

        IterableDisposable enumeration = new IterableDisposable(
                subscriber,
                iterator
        );
        subscriber.onSubscribe(enumeration);

        // Disposal is checked before each next and after each onNext, so disposing from inside
        // onNext stops emission; for [a, b] the calls are onNext(a), hasNext true, onNext(b),
        // hasNext false, onComplete.
        while (!enumeration.disposed) {
            Object next;
            try {
                next = enumeration.iterator.next();
                // A null element is turned into onError by the catch below, ending the stream.
                NullChecks.requireNonNull(next, "The iterator returned a null value");
            } catch (Throwable error) {
                ErrorReporter.throwIfFatal(error);
                enumeration.downstream.onError(error);
                break;
            }

            enumeration.downstream.onNext(next);

            if (enumeration.disposed) {
                return;
            }

            try {
                hasNext = enumeration.iterator.hasNext();
            } catch (Throwable error) {
                ErrorReporter.throwIfFatal(error);
                enumeration.downstream.onError(error);
                return;
            }

            if (!hasNext) {
                // No onComplete if the subscriber disposed during the last onNext.
                if (!enumeration.disposed) {
                    enumeration.downstream.onComplete();
                }

                return;
            }
        }
    }
}
