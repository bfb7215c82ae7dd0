/*
 * Immutable key of four long values with value-based equality and hashing.
 */
package unnamed;

public final class QuadLongKey {

    public final long v1;

    public final long v2;

    public final long v3;

    public final long v4;

    public QuadLongKey(long j, long j2, long j3, long j4) {
        this.v1 = j;
        this.v2 = j2;
        this.v3 = j3;
        this.v4 = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QuadLongKey)) {
            return false;
        }
        QuadLongKey quadLongKey = (QuadLongKey) obj;
        // Equal only when all four pairs match through ColorPalette.isEqual, checked in order from
        // v1 to v4.
        if (ColorPalette.isEqual(this.v1, quadLongKey.v1) && ColorPalette.isEqual(this.v2, quadLongKey.v2) && ColorPalette.isEqual(this.v3, quadLongKey.v3) && ColorPalette.isEqual(this.v4, quadLongKey.v4)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int seed = ColorPalette.seed;
        // The hashes of v1, v2 and v3 are folded with factor 31 through ErrorFactory.combine, and
        // v4's hash is added last.
        int combined = ErrorFactory.combine(ErrorFactory.combine(LongHash.hash(this.v1) * 31, 31, this.v2), 31, this.v3);
        return LongHash.hash(this.v4) + combined;
    }
}
