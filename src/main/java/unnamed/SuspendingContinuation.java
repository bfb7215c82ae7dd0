package unnamed;

/**
 * Continuation that stores the resumed result and re-enters the owning
 * operation's suspending method.
 */
public final class SuspendingContinuation extends ContinuationBase {

    public final SuspendingOperation owner;

    public SuspendingOperation producer;

    public ResultCollector collector;

    public Object savedState;

    /**
     * The value passed to [invokeSuspend] when resuming after suspension.
     */
    public Object result;

    /**
     * Suspend point label; the highest bit is set on every resume.
     */
    public int label;

    /**
     * @param owner the operation that is resumed by this continuation.
     * @param continuation the parent continuation.
     */
    public SuspendingContinuation(SuspendingOperation owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the [result], sets the highest bit of [label] and re-invokes the owner.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before execute runs, because the owner receives this continuation, not the
        // result.
        this.result = result;
        // The OR sets only the sign bit, so the lower label bits survive and the label is negative
        // after every resume.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
