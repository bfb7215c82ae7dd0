/*
 * Holds the suspended state of a collect call. invokeSuspend stores the resumed result, ORs
 * Integer.MIN_VALUE into label to set its sign bit while keeping the low bits, and calls
 * collector.collect again with itself.
 */
package unnamed;

public final class CollectContinuation extends ContinuationBase {
    public Object result;
    public FlowCollector2 owner;
    public int label;
    public FileStore slot;
    public boolean started;

    public final FlowCollector2 collector;

    public CollectContinuation(FlowCollector2 collector, ContinuationBase continuationImpl) {
        super(continuationImpl);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
