/*
 * Continuation for DeviceIdentityProvider.getStatus. Resuming stores the result, sets the sign bit
 * of label as a resume marker and re-enters getStatus with this object.
 */
package unnamed;

public final class ResumeContinuation3 extends BaseContinuation {

    public int label;

    public final DeviceIdentityProvider owner;

    public Object result;

    public ResumeContinuation3(DeviceIdentityProvider owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.getStatus(this);
    }
}
