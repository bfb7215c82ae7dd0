/*
 * Path node holding one x value; two nodes are equal when their floats are.
 */
package unnamed;

public final class HorizontalTo extends PathNode {
    public final float offsetX;

    public HorizontalTo(float offsetX) {
        super(3);
        this.offsetX = offsetX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalTo)) {
            return false;
        }
        HorizontalTo other = (HorizontalTo) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0; floatToIntBits
        // in hashCode follows the same rules, so equals and hashCode stay consistent.
        return Float.compare(this.offsetX, other.offsetX) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.offsetX);
    }

    @Override
    public final String toString() {
        return ErrorFactory.appendAndClose(new StringBuilder("HorizontalTo(x="), this.offsetX, ')');
    }
}
