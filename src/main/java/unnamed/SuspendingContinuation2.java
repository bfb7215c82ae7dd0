/*
 * Holds the suspended state of DeviceIdentityProvider.getCount: on resume it stores the result,
 * sets the sign bit of label to mark a resumption, and calls getCount again with itself.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase {
    public int label;
    public final DeviceIdentityProvider owner;
    public Object result;

    public SuspendingContinuation2(DeviceIdentityProvider deviceIdentityProvider, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = deviceIdentityProvider;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCount(this);
    }
}
