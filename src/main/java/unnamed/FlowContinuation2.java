/*
 * Continuation that saves the value it is resumed with, then calls the flow's send again and
 * passes itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowContinuation2 extends BaseContinuation {
    public Object result;
    public int label;
    public final FlowCollector2 flow;

    public FlowContinuation2(FlowCollector2 flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before send is re-entered with a null value.
        label |= Integer.MIN_VALUE;
        return flow.send(null, this);
    }
}
