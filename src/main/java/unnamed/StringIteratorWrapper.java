/*
 * An iterator that walks the delegate and wraps each element, which must be a String, in a new
 * StringHolder.
 */
package unnamed;

import java.util.Iterator;

public final class StringIteratorWrapper implements Iterator {
   public final Iterator delegate;

   public StringIteratorWrapper(Iterator delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean hasNext() {
      return this.delegate.hasNext();
   }

   @Override
   public final Object next() {
      // A non-String element throws ClassCastException here; hasNext passes straight through to
      // the delegate.
      return new StringHolder((String)this.delegate.next());
   }
}
