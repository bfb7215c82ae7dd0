/*
 * Lazy iterable: each iterator call builds a new TransformingIterator over the sequence, bounded
 * by limit and applying the transformer. Iterating twice therefore builds two independent
 * iterators.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, KMappedMarker {
   public final int limit;
   public final ElementSequence sequence;
   public final ElementTransform transformer;

   public SequenceIterable(ElementSequence sequence, int limit, IteratorSource iterator, ElementTransform transformer) {
    this.sequence = sequence;
    this.limit = limit;
    this.transformer = transformer;
   }

   @Override
   public final Iterator iterator() {
    ElementTransform transf = transformer;
    ElementSequence src = sequence;
      // Nothing is computed until the returned iterator is advanced.
      return new TransformingIterator(src, limit, null, transf);
   }
}
