/*
 * Continuation that stores the value it is resumed with, then re-enters the collector's emit with
 * itself so that emit can resume its work.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation3 extends BaseContinuation {
    public FlowSink savedCollector;
    public Object savedState;
    public Object result;
    public int label;
    public final FlowSink collector;

    public CollectContinuation3(FlowSink collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering emit with a null value, leaving the lower
        // bits unchanged.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
