/*
 * An annotation container that is always empty: iteration uses a shared iterator with no elements,
 * find returns null for any name, and toString prints EMPTY.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyCollection implements Annotations2 {
    public EmptyCollection() {
        super();
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return NoElementsIterator.instance;
    }

    @Override
    public final boolean contains(ClassName name) {
        // Membership goes through the shared AnnotationLookup helper instead of returning false
        // directly.
        return AnnotationLookup.contains(this, name);
    }

    @Override
    public final AnnotationEntry find(ClassName name) {
        return null;
    }

    @Override
    public final String toString() {
        return "EMPTY";
    }
}
