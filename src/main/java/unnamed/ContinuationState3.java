/*
 * Holds the saved locals, step and result of a suspended call in CoroutineMachine, and resumes it
 * by passing itself back to owner.resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationState3 extends BaseContinuation {

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public StepHolder step;
    public Object result;
    public int label;
    public final CoroutineMachine owner;

    public ContinuationState3(final CoroutineMachine owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The OR sets the sign bit while keeping the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
