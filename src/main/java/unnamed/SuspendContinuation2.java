/*
 * Continuation for a SuspendTarget call: invokeSuspend records the incoming result, sets the top
 * bit of label, then calls the delegate again with null and this continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendTarget delegate;

    public SuspendContinuation2(SuspendTarget target, ContinuationBase completion) {
        super(completion);
        this.delegate = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.delegate.call(null, this);
    }
}
