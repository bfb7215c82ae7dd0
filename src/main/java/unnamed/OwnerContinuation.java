/*
 * Coroutine continuation for the owner's suspending execute, whose fields hold its locals and
 * resume label between suspensions. invokeSuspend stores the result, sets the label's sign bit to
 * mark a resumption and re-enters execute with null arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OwnerContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public SuspendHolder receiver;
    public Function1 callback;
    public FlowCollector3 collector;
    public String name;
    public final SuspendHolder owner;

    public OwnerContinuation(SuspendHolder owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
