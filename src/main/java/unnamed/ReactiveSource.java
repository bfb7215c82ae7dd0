/*
 * Adapts the stored source object to a Subscriber, choosing how by kind. 0 runs an EventCallback
 * against an emitter, 1 streams an array and 2 iterates a protobuf list. 3 subscribes to a
 * FutureBase through a ForwardingSubscriber, and any other value relays an UpstreamSource. The
 * source is kept as Object and cast at each subscription, so kind and source type must match.
 */
package unnamed;

import com.google.protobuf.Internal;

import java.util.Iterator;

public final class ReactiveSource extends Downstream {

    public final int kind;
    public final Object source;

    public ReactiveSource(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(Subscriber subscriber)
    {
        Object source = this.source;
        switch (this.kind) {
            case 0:
                BaseEmitter emitter;
                // The emitter kind comes from ErrorFactory.ordinalOf(3). An ordinal of 2 or any
                // value above 4 falls to the default, a BufferedEmitter sized
                // Downstream.BUFFER_SIZE.
                switch (ErrorFactory.ordinalOf(3)) {
                    case 0:
                        emitter = new PlainEmitter(subscriber);
                        break;
                    case 1:
                        emitter = new CreateSubscriber(subscriber, 1);
                        break;
                    case 3:
                        emitter = new CreateSubscriber(subscriber, 0);
                        break;
                    case 4:
                        emitter = new BufferedEmitter(subscriber);
                        break;
                    default:
                        emitter = new BufferedEmitter(subscriber, Downstream.BUFFER_SIZE);
                }

                // onSubscribe comes before the callback runs, so the subscriber holds its
                // subscription before anything is emitted.
                subscriber.onSubscribe(emitter);
                try {
                    ((EventCallback) source).accept(emitter);
                } catch (Throwable e) {
                    // An exception from the callback is reported and delivered through the emitter
                    // instead of propagating out of subscribeActual.
                    ErrorReporter.report(e);
                    emitter.onError(e);
                }
                return;
            case 1:
                Object[] arr = (Object[]) source;
                // A ConditionalSubscriber gets an ArraySubscription in mode 0, any other
                // subscriber mode 1; subscribeIterator makes the same split.
                if (subscriber instanceof ConditionalSubscriber) {
                    subscriber.onSubscribe(new ArraySubscription((ConditionalSubscriber) subscriber, arr, 0));
                } else {
                    subscriber.onSubscribe(new ArraySubscription(subscriber, arr, 1));
                }
                return;
            case 2:
                Iterator iterator;
                try {
                    iterator = ((Internal.ProtobufList) source).iterator();
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                    // When the iterator cannot be obtained, the subscriber is signalled through
                    // SubscriberErrors and no subscription is created.
                    SubscriberErrors.error(e, subscriber);
                    return;
                }
                subscribeIterator(subscriber, iterator);
                return;
            case 3:
                ((FutureBase) source).subscribe(new ForwardingSubscriber(subscriber));
                return;
            default:
                ((UpstreamSource) source).subscribe(new RelaySubscriber(subscriber));
                return;
        }
    }

    /**
     * Calls hasNext once up front. An exception becomes an error signal and an empty iterator
     * completes the subscriber at once. Only a non-empty iterator gets an IteratorSubscription.
     */
    public static void subscribeIterator(Subscriber subscriber, Iterator iterator) {
        boolean hasNext;
        try {
            hasNext = iterator.hasNext();
        } catch (Throwable e) {
            ErrorReporter.report(e);
            SubscriberErrors.error(e, subscriber);
            return;
        }

        if (!hasNext) {
            SubscriberErrors.complete(subscriber);
            return;
        }

        if (subscriber instanceof ConditionalSubscriber) {
            subscriber.onSubscribe(new IteratorSubscription((ConditionalSubscriber) subscriber, iterator, 0));
        } else {
            subscriber.onSubscribe(new IteratorSubscription(subscriber, iterator, 1));
        }
    }
}
