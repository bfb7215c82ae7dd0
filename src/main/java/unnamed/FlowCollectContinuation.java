/*
 * Continuation that resumes a suspended emit on the settings flow collector: invokeSuspend saves
 * the result, sets the sign bit of label to mark a resumed call, and re-enters emit with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationBase {
    public int label;
    public Object result;

    public final SettingsFlowCollector2 flow;

    public FlowCollectContinuation(SettingsFlowCollector2 flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return flow.emit(null, this);
    }
}
