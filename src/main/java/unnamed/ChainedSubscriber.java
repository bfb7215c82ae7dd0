/*
 * Stream operator that, on subscription, wraps the downstream observer according to mode and
 * subscribes that wrapper to the upstream source. value is a ValueMapper for mode 0, a ValueCheck
 * for mode 1 and another StreamSource for any other mode.
 */
package unnamed;

public final class ChainedSubscriber extends BaseActionHandler {
    public final int mode;
    /**
     * Its type must match mode; a mismatch surfaces as ClassCastException at subscription time.
     */
    public final Object value;

    public ChainedSubscriber(StreamSource upstream, Object value, int i) {
        super(upstream);
        this.mode = i;
        this.value = value;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        int mode = this.mode;
        Object value = this.value;
        StreamSource upstream = this.source;
        switch (mode) {
            case 0:
                upstream.subscribe(new MappingObserver(observer, (ValueMapper) value, 0));
                return;
            case 1:
                upstream.subscribe(new CheckingObserver(observer, (ValueCheck) value));
                return;
            default:
                upstream.subscribe(new ChainTask(4, observer, (StreamSource) value));
                return;
        }
    }
}
