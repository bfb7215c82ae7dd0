/*
 * A mutable integer counter with value semantics: two counters are equal exactly when their counts
 * match, and the hash is the count itself.
 */
package unnamed;

public final class DeltaCounter {

    /**
     * This field is public and mutable. Changing count while the counter sits in a hash-based
     * collection changes its hash and can strand the entry.
     */
    public int count;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DeltaCounter)) {
            return false;
        } else {
            DeltaCounter other = (DeltaCounter)object;
            return this.count == other.count;
        }
    }

    @Override
    public final int hashCode() {
        return this.count;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeltaCounter(count=").append(this.count).append(')').toString();
    }
}
