/*
 * Set of int keys backed by a SparseBooleanArray, with bounds-checked access by position and value
 * equality. Below API 24, equality and hashing are computed by hand from the size and the keys in
 * order. Newer SDKs use the array's own equals and hashCode.
 */
package unnamed;

import android.util.SparseBooleanArray;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class SparseKeySet {
   public final SparseBooleanArray flags;

   public SparseKeySet(SparseBooleanArray flags) {
      this.flags = flags;
   }

   public final int keyAt(int index) {
      Assertions.checkIndex(index, 0, this.flags.size());
      return this.flags.keyAt(index);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SparseKeySet)) {
            return false;
         }

         SparseKeySet otherSet = (SparseKeySet) other;
         SparseBooleanArray otherFlags = otherSet.flags;
         if (Util.SDK_INT < 24) {
            if (this.flags.size() != otherFlags.size()) {
               return false;
            }

            // Keys are compared by position. SparseBooleanArray keeps keys sorted, so equal key
            // sets match index by index, and the stored booleans are ignored.
            for (int i = 0; i < this.flags.size(); i++) {
               if (this.keyAt(i) != otherSet.keyAt(i)) {
                  return false;
               }
            }
         } else {
            return this.flags.equals(otherFlags);
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      if (Util.SDK_INT < 24) {
         int hash = this.flags.size();

         for (int i = 0; i < this.flags.size(); i++) {
            int key = this.keyAt(i);
            // Keys {2, 5} hash as 2, then 2*31+2=64, then 64*31+5=1989.
            hash = hash * 31 + key;
         }

         return hash;
      } else {
         return this.flags.hashCode();
      }
   }
}
