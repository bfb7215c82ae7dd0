/*
 * Holds the suspended state of AdHelper.checkBackgroundStatus between resumptions. On resume it
 * stores the result, sets the sign bit of state and calls checkBackgroundStatus again with a null
 * context and itself.
 */
package unnamed;

import android.content.Context;

public final class SuspendContinuation extends ContinuationBase {
    public Context context;
    public int index;
    public Object result;
    public int state;
    public final AdHelper owner;

    public SuspendContinuation(AdHelper owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.checkBackgroundStatus((Context) null, this);
    }
}
