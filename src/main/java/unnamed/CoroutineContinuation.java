/*
 * On resume, stores the result, sets the high bit of label and re-enters the body's execute with
 * this object as its continuation, passing null for the other three arguments.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase
{
    public int label;
    public ActivityCustomTextSettingsBinding delegate;
    public Object result;
    public final ActivityCustomTextSettingsBinding body;
    
    public CoroutineContinuation(final ActivityCustomTextSettingsBinding body, ContinuationBase completion) {
        super(completion);
        this.body = body;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.body.execute(null, null, null, this);
    }
}
