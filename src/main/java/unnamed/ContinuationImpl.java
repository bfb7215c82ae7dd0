/*
 * Keeps the suspended state of DatabaseQueryLiveData.compute between resumptions; invokeSuspend
 * stores the resumed value, sets the sign bit of label to mark a resume, and calls compute again
 * with this same object.
 */
package unnamed;

public final class ContinuationImpl extends ContinuationBase {

    public DatabaseQueryLiveData savedLiveData;
    public int savedInt;
    public Object result;
    public int label;

    public final DatabaseQueryLiveData liveData;

    public ContinuationImpl(DatabaseQueryLiveData liveData, ContinuationBase completion) {
        super(completion);
        this.liveData = liveData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DatabaseQueryLiveData.compute(this.liveData, this);
    }
}
