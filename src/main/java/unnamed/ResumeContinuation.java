/*
 * Continuation object for checkSettingChanged that keeps result and label across a suspension; on
 * resume it stores the result, sets the top bit of label and calls checkSettingChanged again with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationBase {
   public String key;
   public Object result;
   public int label;
   public final SettingsFlowCollector this$0;

   public ResumeContinuation(SettingsFlowCollector collector, Continuation continuation) {
      super(continuation);
      this.this$0 = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.checkSettingChanged(null, this);
   }
}
