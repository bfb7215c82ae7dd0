/*
 * Carries a continuation, its caller state, a parent handle and a proposed value, so that
 * cancellation can pass the value onward instead of dropping it. The class reports itself as not
 * cancellable. On cancel it first tries to resume through the nearest parent handle, then records
 * a failure marker and tries once more, and only then resumes the continuation itself.
 */
package unnamed;

public final class CancellableResume extends ContinuationBase3 {
    public final AwaitableResult continuation;
    public final ParentHandle parentHandle;
    public final Object proposedValue;
    public final ResumeState caller;

    public CancellableResume(AwaitableResult continuation, ResumeState caller, ParentHandle parentHandle, Object obj) {
        this.continuation = continuation;
        this.caller = caller;
        this.parentHandle = parentHandle;
        this.proposedValue = obj;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancel(Throwable th) {
        ParentHandle parentHandle = this.parentHandle;
        ParentHandle nextHandle = AwaitableResult.findParentHandle(parentHandle);
        AwaitableResult continuation = this.continuation;
        ResumeState caller = this.caller;
        Object proposedValue = this.proposedValue;
        // Either a missing handle or a refused tryResume leads to the fallback path.
        if (nextHandle == null || !continuation.tryResume(caller, nextHandle, proposedValue)) {
            caller.handlers.add(new ResumeFailure(2), 2);
            // Look for a handle again after registering the failure marker
            ParentHandle retryHandle = AwaitableResult.findParentHandle(parentHandle);
            if (retryHandle == null || !continuation.tryResume(caller, retryHandle, proposedValue)) {
                // Last resort once both handle attempts fail: the continuation is resumed with a
                // value derived from caller and proposedValue.
                continuation.resume(continuation.resumeValue(caller, proposedValue));
            }
        }
    }
}
