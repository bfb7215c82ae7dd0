/*
 * Resumes a suspended FilteringCollector.emit: it stores the result, sets the sign bit of label
 * and re-enters emit with itself, letting emit continue from its saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FilterEmitContinuation extends ContinuationBase {
   public int label;
   public final FilteringCollector flow;
   public Object suspendResult;

   public FilterEmitContinuation(FilteringCollector flow, Continuation continuation) {
      super(continuation);
      this.flow = flow;
   }

   public final Object invokeSuspend(Object result) {
      this.suspendResult = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit((Object)null, this);
   }
}
