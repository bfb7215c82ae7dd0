/*
 * Iterates over a StringHolder or a ValueList with one cursor and wraps each string result in a
 * new StringHolder. hasNext and next check the cursor against the same length, and next advances
 * it by one before returning.
 */
package unnamed;

import java.util.Iterator;

// Kind 0 yields each position of the string, kind 1 each character, other kinds the list items.
public final class IndexIterator implements Iterator {
   public final int kind;
   public final Object source;
   /**
    * Next position to yield; it starts at 0 and only grows.
    */
   public int index;

   public IndexIterator(Object source, int kind) {
      this.kind = kind;
      this.source = source;
      this.index = 0;
   }

   @Override
   public final boolean hasNext() {
      switch (this.kind) {
         case 0: {
            String value = ((StringHolder) this.source).value;
            return this.index < value.length();
         }
         case 1: {
            String value = ((StringHolder) this.source).value;
            return this.index < value.length();
         }
         default: {
            ValueList list = (ValueList) this.source;
            return this.index < list.size();
         }
      }
   }

   @Override
   public final Object next() {
      int kind = this.kind;
      ValueNode item = null;
      Object source = this.source;
      switch (kind) {
         case 0: {
            String value = ((StringHolder) source).value;
            int index = this.index;
            if (index < value.length()) {
               this.index = index + 1;
               // Yields the index itself as text, so "ab" gives "0" then "1".
               item = new StringHolder(String.valueOf(index));
            } else {
               // Past the end no item is built and noSuchElement is called.
               CompletionDelay.noSuchElement();
            }
            return item;
         }
         case 1: {
            StringHolder holder = (StringHolder) source;
            String value = holder.value;
            int index = this.index;
            if (index < value.length()) {
               this.index = index + 1;
               // Yields one character as a string, so "ab" gives "a" then "b".
               item = new StringHolder(String.valueOf(holder.value.charAt(index)));
            } else {
               CompletionDelay.noSuchElement();
            }
            return item;
         }
         default: {
            ValueList list = (ValueList) source;
            int index = this.index;
            int size = list.size();
            // index and current hold the same value, read twice.
            int current = this.index;
            if (index < size) {
               this.index = current + 1;
               item = list.get(current);
            } else {
               // Sized for the 21-character prefix plus the digits of the index, so index 123
               // gives a capacity of 24.
               int capacity = String.valueOf(current).length() + 21;
               IndexErrors.raise(HashCombiner.appendIndex(current, "Out of bounds index: ", new StringBuilder(capacity)));
            }
            return item;
         }
      }
   }
}
