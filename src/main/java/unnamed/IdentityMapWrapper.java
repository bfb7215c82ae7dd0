/*
 * Value wrapper around an IdentityHashMap that gives the map content-based equals and hashCode,
 * matching keys by reference and values by equality. EMPTY is a shared instance over an empty map.
 */
package unnamed;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class IdentityMapWrapper {
   public static final IdentityMapWrapper EMPTY;
   public final IdentityHashMap map;

   public IdentityMapWrapper(IdentityHashMap map) {
      this.map = map;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         Class otherClass = other.getClass();
         // Requires the exact class, not a subclass.
         if (IdentityMapWrapper.class == otherClass) {
            IdentityHashMap anotherMap = ((IdentityMapWrapper) other).map;
            if (this.map.size() != anotherMap.size()) {
               return false;
            }

            for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
               // containsKey on the identity map matches keys by reference, so an equal but
               // distinct key object counts as missing.
               if (!anotherMap.containsKey(entry.getKey())) {
                  return false;
               }

               // areEqual treats two nulls as equal, so a key mapped to null on both sides passes.
               if (!kotlin.jvm.internal.Intrinsics.areEqual(entry.getValue(), anotherMap.get(entry.getKey()))) {
                  return false;
               }
            }

            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int result = 0;
      for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
         // Summing the per-entry hashes makes the result independent of iteration order; each
         // entry adds 31 times (31 plus the key hash) plus the value hash.
         result += Arrays.hashCode(new Object[]{entry.getKey(), entry.getValue()});
      }

      return result;
   }

   @Override
   public final String toString() {
      return this.map.toString();
   }

   static {
      IdentityHashMap emptyMap = new IdentityHashMap();
      EMPTY = new IdentityMapWrapper(emptyMap);
   }
}
