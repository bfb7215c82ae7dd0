/*
 * Immutable hash set built by construct, which deduplicates its input into an open-addressed table
 * sized by chooseTableSize. Zero elements give the shared empty set and one element gives a
 * single-element set. Larger inputs are placed by linear probing, and the sum of the unique
 * elements' hash codes is passed to HashedImmutableSet together with the table and mask. equals
 * uses the hash codes as a shortcut between two hashed sets before it falls back to size and
 * containment checks.
 */
package unnamed;

import j$.util.Objects;

import java.util.Arrays;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollectionBase implements Set, j$.util.Set {

    /**
     * Transient, so Java serialization skips this field.
     */
    public transient ImmutableListBase asListCache;

    public ImmutableSet() {}

    /**
     * Returns a power of two big enough to keep the load at or below DESIRED_LOAD_FACTOR. For 5
     * elements, highestOneBit(4) << 1 is 8, and 8 * 0.7 = 5.6 is at least 5, so the result is 8.
     * For 6 elements the same start of 8 fails, so the size doubles to 16. Inputs below 2 are
     * raised to 2, which gives 4.
     */
    public static int chooseTableSize(int setSize) {
        setSize = Math.max(setSize, 2);
        if (setSize < 751619276) {
            // Round up to the next power of 2 that keeps the table below the desired load factor.
            int tableSize = Integer.highestOneBit(setSize - 1) << 1;
            while (tableSize * DESIRED_LOAD_FACTOR < setSize) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        // Past the threshold the table is capped at 1 << 30; from 1 << 30 up, invalidArgument is
        // called and 0 is returned.
        if (setSize < 1 << 30) {
            return 1 << 30;
        }
        CoroutineErrors.invalidArgument("collection too large");
        return 0;
    }

    /**
     * The elements array is reused: unique elements are compacted to its front and the rest are
     * nulled, so callers must not expect its contents to survive. n is the number of leading
     * entries to read.
     */
    public static ImmutableSet construct(int n, Object... elements) {
        switch (n) {
            case 0:
                return HashedImmutableSet.EMPTY;
            case 1:
                {
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    return new SingleElementSet(element);
                }
            default:
                {
                    int tableSize = chooseTableSize(n);
                    Object[] table = new Object[tableSize];
                    int mask = tableSize - 1;
                    int hashCode = 0;
                    int uniques = 0;
                    for (int i = 0; i < n; i++) {
                        Object element = elements[i];
                        if (element == null) {
                            // A null at index i is reported together with that index, and
                            // construct then returns null instead of a set.
                            Logger2.nullElement(CommonHelpers.appendNumber(i, "at index "));
                            return null;
                        }
                        int hash = element.hashCode();
                        // Probe linearly, starting from the smeared hash.
                        for (int j = (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L); ; j++) {
                            // tableSize is a power of two and mask is tableSize - 1, so the AND
                            // wraps the probe index back into the table.
                            int index = j & mask;
                            Object value = table[index];
                            if (value == null) {
                                // Came to an empty slot. Put the element here.
                                elements[uniques++] = element;
                                table[index] = element;
                                // Only newly placed elements add to the sum, so duplicates leave
                                // the hash code unchanged.
                                hashCode += hash;
                                break;
                            } else if (value.equals(element)) {
                                break;
                            }
                        }
                    }
                    // Clears the slots left behind by duplicates so that only the uniques remain
                    // at the front.
                    Arrays.fill(elements, uniques, n, null);
                    // After deduplication the set is rebuilt smaller when the table it needs is
                    // under half the current one. With n = 8 the table has 16 slots: two uniques
                    // need only 4, so construct recurses, while three uniques need 8, which is not
                    // below 8, so the table is kept.
                    if (uniques == 1) {
                        Object element = elements[0];
                        Objects.requireNonNull(element);
                        return new SingleElementSet(element);
                    } else if (chooseTableSize(uniques) < tableSize / 2) {
                        // Resize the table to at most 50% occupancy.
                        return construct(uniques, elements);
                    } else {
                        // With two uniques the array is trimmed to length 2; larger results keep
                        // the nulls that follow the uniques.
                        if (uniques < 3) {
                            elements = Arrays.copyOf(elements, uniques);
                        }
                        return new HashedImmutableSet(elements, hashCode, table, mask, uniques);
                    }
                }
        }
    }

    @Override
    public final boolean equals(
    Object object) {
        if (object == this) {
            return true;
        }

        // Two hashed sets with different hash codes cannot be equal.
        if (object instanceof ImmutableSet
                && this instanceof HashedImmutableSet
                && (ImmutableSet) object instanceof HashedImmutableSet
                && this.hashCode() != object.hashCode()) {
            return false;
        }

        if (object == this) {
            return true;
        } else if (object instanceof Set) {
            Set<?> that = (Set<?>) object;
            try {
                // Equal sizes plus containsAll prove equality in both directions, and a
                // NullPointerException or ClassCastException thrown by the other set counts as not
                // equal.
                return this.size() == that.size() && this.containsAll(that);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        } else {
            return false;
        }

    }

    @Override
    public abstract int hashCode();

    /**
     * The table size is doubled until the elements fill at most 70% of it.
     */
    private static final double DESIRED_LOAD_FACTOR = 0.7;
}
