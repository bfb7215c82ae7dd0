/*
 * Subscribes each incoming observer to the inherited source through a new ObserverWrapper that
 * holds that observer.
 */
package unnamed;

public final class ActionHandler extends BaseActionHandler {
			@Override
			public final void subscribeActual(final ActionObserver observer) {
				ObserverWrapper wrapper = new ObserverWrapper(observer, 1);
				source.subscribe(wrapper);
			}

			protected ActionHandler() {
				super(null);
			}
}
