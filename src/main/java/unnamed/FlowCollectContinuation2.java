/*
 * Continuation for a suspended collectChanged call on flow. On resumption it keeps the delivered
 * result, sets the sign bit of stateBits, and calls collectChanged again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation2 extends ContinuationBase {
   public Object result;
   public final FlowDispatcher flow;
   public FlowDispatcher sourceFlowRef;
   public int[] indices;
   public int stateBits;

   public FlowCollectContinuation2(FlowDispatcher flow, Continuation continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.flow.collectChanged(null, this);
   }
}
