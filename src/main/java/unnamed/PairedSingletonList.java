/*
 * Immutable list of exactly one element, read from a shared array at a fixed offset.
 */
package unnamed;

public final class PairedSingletonList extends ImmutableListBase {
   public final transient Object[] elements;
   public final transient int size;
   public final transient int offset;

   public PairedSingletonList(Object[] elements, int offset) {
      this.elements = elements;
      this.offset = offset;
      this.size = 1;
   }

   public final Object get(int index) {
      // Only index 0 passes the check because size is 1, so get(0) reads elements[offset]; for
      // example, offset 5 reads elements[5].
      IndexChecks.checkElementIndex(index, this.size);
      // entries are stored interleaved, two array slots per index
      Object element = this.elements[index + index + this.offset];
      // getClass() throws NullPointerException when the slot is null.
      element.getClass();
      return element;
   }

   public final int size() {
      return this.size;
   }
}
