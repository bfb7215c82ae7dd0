/*
 * Holds the suspended state of a FlowEmitter.emit call. invokeSuspend stores the resumed value in
 * result and calls flow.emit again with a null value and this continuation, which carries result
 * and label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final FlowEmitter flow;

    public CollectContinuation2(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.flow = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
