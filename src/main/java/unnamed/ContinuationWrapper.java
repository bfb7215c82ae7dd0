/*
 * Continuation for SessionFetcher.fetch: on resume it stores the outcome, sets the top bit of
 * label and calls fetch again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationBase {
   public SessionState L$0;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return SessionFetcher.fetch(null, this);
   }

   public ContinuationWrapper(Continuation continuation) {
      super(continuation);
   }
}
