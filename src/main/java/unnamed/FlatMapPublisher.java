/*
 * Maps a fixed value to a publisher only at subscription time, then subscribes the subscriber to
 * that publisher.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FlatMapPublisher extends Downstream {
	public final Object value;
	public final MapperFunction mapper;

	public FlatMapPublisher(Object value, MapperFunction mapper) {
		this.value = value;
		this.mapper = mapper;
	}

	@Override
	public final void subscribeActual(Subscriber subscriber) {
		SourcePublisher publisher;
		try {
			// A mapper failure or a null result goes to the subscriber as an error instead of
			// being thrown.
			Object o = this.mapper.mapValue(this.value);
			NullChecks.requireNonNull(o, "The mapper returned a null Publisher");
			publisher = (SourcePublisher) o;
		} catch (Throwable e) {
			SubscriberErrors.error(e, subscriber);
			return;
		}
		// A Callable publisher is called directly. A null result completes the subscriber empty,
		// and any other value goes out through a single SingleValueSubscription.
		if (publisher instanceof Callable) {
			Object o;
			try {
				o = ((Callable) publisher).call();
			} catch (Throwable e) {
				ErrorReporter.throwIfFatal(e);
				SubscriberErrors.error(e, subscriber);
				return;
			}

			if (o == null) {
				SubscriberErrors.complete(subscriber);
				return;
			}
			subscriber.onSubscribe(new SingleValueSubscription(subscriber, o));
			return;
		}
		publisher.subscribe(subscriber);
	}
}
