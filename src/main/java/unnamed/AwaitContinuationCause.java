/*
 * A cancellable continuation for await. When cancelled, it reports the awaited object's own
 * failure: first an error held in a CompletionState, then the cause of a CompletedExceptionally,
 * and otherwise the parent's failure.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuationCause extends CancellableContinuation2 {

   public final AwaitableResult awaitable;

   public AwaitContinuationCause(Continuation delegate, AwaitableResult awaitable) {
      super(1, delegate);
      this.awaitable = awaitable;
   }

   @Override
   public final String debugName() {
      return "AwaitContinuation";
   }

   @Override
   public final Throwable resolveFailure(AwaitableResult parent) {
      Object result = this.awaitable.getState();
      if (result instanceof CompletionState) {
         Throwable error = ((CompletionState)result).getError();
         if (error != null) {
            return error;
         }
      }

      // The parent's failure is used only when the awaited state carries no error of its own.
      return result instanceof CompletedExceptionally ? ((CompletedExceptionally)result).cause : parent.getFailure();
   }
}
