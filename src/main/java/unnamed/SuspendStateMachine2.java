/*
 * Holds the suspended state of SessionTimer.releaseSessionAsync. On resume it stores the incoming
 * result, sets the sign bit of label, and calls that method again with itself as the continuation.
 */
package unnamed;

public final class SuspendStateMachine2 extends ContinuationBase {
    public SessionTimer spilledTimer;
    public Object result;
    public int label;
    public final SessionTimer timer;

    public SuspendStateMachine2(SessionTimer otaUpdateHandler, ContinuationBase continuation) {
        super(continuation);
        this.timer = otaUpdateHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionTimer.releaseSessionAsync(this.timer, this);
    }
}
