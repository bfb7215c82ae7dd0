/*
 * Keeps the state of one suspended call on a TintTypedArray: a label counter, the last result, and
 * fields for a receiver, job and target.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ContinuationState2 extends ContinuationBase {
    public final TintTypedArray owner;
    public int label;
    public Object result;
    public TintTypedArray receiver;
    public Job job;
    public SuspendTarget target;

    public ContinuationState2(TintTypedArray tintTypedArray, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = tintTypedArray;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, leaving its lower bits, before re-entering
        // owner.resolveSuspend with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveSuspend(null, this);
    }
}
