/*
 * getOrCreate fills the slots SparseArray lazily. A missing key gets a new SlotValue stored under
 * it, so later calls with the same key return that same instance. slots must be assigned before
 * the first call.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class SlotRegistry {
   public SparseArray slots;
   public int count;
   public Set keys;

   public final SlotValue getOrCreate(int key) {
      SparseArray map = this.slots;

      SlotValue value = (SlotValue) map.get(key);
      if (value == null) {
         value = new SlotValue();
         map.put(key, value);
      }

      return value;
   }
}
