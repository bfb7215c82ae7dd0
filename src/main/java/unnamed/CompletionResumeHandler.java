/*
 * Runs when the owning job fails. It cancels the wrapped continuation with a cause derived from
 * the job's state. If the continuation is reusable, its dispatched delegate may postpone the
 * cancellation instead, and then nothing more is done. A non-reusable continuation is also
 * detached from its parent after it is cancelled.
 */
package unnamed;

public final class CompletionResumeHandler extends ContinuationBase3 {
   public final CancellableContinuation2 continuation;

   public CompletionResumeHandler(CancellableContinuation2 continuation) {
      super();
      this.continuation = continuation;
   }

   @Override
   public boolean handlesExceptions() {
      return true;
   }

   @Override
   public void onFailure(Throwable throwable) {
      ParentJob state = this.getJob();
      CancellableContinuation2 continuation = this.continuation;
      Throwable mapped = continuation.cancellationCause(state);

      // Because of the short-circuit, postponeCancellation is tried only for reusable
      // continuations, and only then is the delegate cast.
      boolean handled = continuation.isReusable() && ((DispatchedContinuation2) continuation.delegate).postponeCancellation(mapped);

      if (!handled) {
         continuation.cancel(mapped);
         if (!continuation.isReusable()) {
            continuation.detachChild();
         }
      }

   }
}
