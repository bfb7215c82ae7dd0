/*
 * Growable short array: length counts the filled slots, build copies exactly those, and capacity
 * grows on demand.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuffer extends ArrayBuilderBase {
   public short[] elements;
   public int length;

   @Override
   public Object build() {
      return Arrays.copyOf(this.elements, this.length);
   }

   @Override
   public void ensureCapacity(int minCapacity) {
      short[] current = this.elements;
      // Example: a capacity of 8 needing 9 grows to 16, and needing 20 grows to 20. A null
      // elements array throws NullPointerException here.
      if (current.length < minCapacity) {
         // grow to at least double the current capacity
         this.elements = Arrays.copyOf(current, kotlin.ranges.RangesKt.coerceAtLeast(minCapacity, current.length * 2));
      }

   }

   @Override
   public int size() {
      return this.length;
   }
}
