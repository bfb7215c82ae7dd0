/*
 * A coroutine continuation for FlowCollectorWrapper.emit. On resumption it stores the result and
 * calls emit again with itself, so the suspended call continues from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends ContinuationBase {
    public Object result;
    public final FlowCollectorWrapper owner;
    public int label;

    public EmitContinuation2(FlowCollectorWrapper flowCollectorWrapper, Continuation continuation) {
        super(continuation);
        this.owner = flowCollectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before emit is re-entered, so emit can read it from this object.
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
