/*
 * Suspension frame for AdHelper.setupDefaultButtons: its public fields keep that method's locals
 * between suspensions. invokeSuspend stores the resumed value, sets the sign bit of label, then
 * calls the method again with this frame.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ContinuationState extends ContinuationBase {
   public AdConfigStore state;
   public List items;
   public Iterator iterator;
   public EdgeSide target;
   public Object result;
   public int label;
   public final AdHelper helper;

   public ContinuationState(AdHelper helper, ContinuationBase completion) {
      super(completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.helper.setupDefaultButtons(null, this);
   }
}
