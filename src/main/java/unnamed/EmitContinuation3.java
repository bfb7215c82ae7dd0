/*
 * Holds the suspended state of a ForwardingEmitter.emit call. invokeSuspend stores the resumed
 * value and calls flow.emit again with a null value and this continuation. savedEmitter is not set
 * by this class.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation3 extends ContinuationBase {
    public ForwardingEmitter savedEmitter;
    public Object result;
    public int label;
    public final ForwardingEmitter flow;

    public EmitContinuation3(ForwardingEmitter emitter, Continuation continuation) {
        super(continuation);
        this.flow = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
