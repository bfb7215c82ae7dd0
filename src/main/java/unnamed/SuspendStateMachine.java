/*
 * Continuation frame for StateOwner.runSuspend that keeps the state label and the spilled locals
 * across suspensions. On resume it stores the result, sets the top bit of label, and re-enters
 * runSuspend with itself.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public int label;
    public Object result;
    public final StateOwner owner;
    public StateOwner spillOwner;
    public Object spillA;

    public SuspendStateMachine(StateOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StateOwner.runSuspend(owner, this);
    }
}
