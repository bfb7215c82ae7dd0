/*
 * Subscribes a callback to an upstream source given at construction; variant decides how source
 * and argument are cast and which wrapper carries the callback.
 */
package unnamed;

public final class DispatchingSubscriber extends ObservableBase {

    // Selects which upstream source and wrapper are used on subscription
    public final int variant;

    public final Object source;

    public final Object argument;

    public DispatchingSubscriber(int i, Object obj, Object obj2) {
        this.variant = i;
        this.source = obj;
        this.argument = obj2;
    }

    @Override
    public final void subscribe(SingleCallback callback) {
        // Variants 1 and 2 also pass this object into the wrapper, and the others do not; a source
        // or argument that is not the type its variant expects throws ClassCastException here.
        switch (variant) {
            case 0:
                ((ListenerSource) source).register(new RegisteredCallback(callback, (OutputPrefix) argument));
                break;

            case 1:
                ((DispatchingSubscriber) source).observe(new PendingBroadcast(this, callback, false, 26));
                break;

            case 2:
                ((ObservableBase) source).observe(new ServiceHolder(29, this, callback));
                break;

            default:
                ((ObservableBase) source).observe(new CallbackRelay(5, callback, (VersionLoader) argument));
                break;
        }
    }
}
