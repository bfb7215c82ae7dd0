/*
 * Path segment with one point x, y, compared and hashed by the float bit patterns of both
 * coordinates.
 */
package unnamed;

public final class QuadToSegment extends PathSegment {
    public final float x;
    public final float y;

    public QuadToSegment(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof QuadToSegment)) {
            return false;
        }
        QuadToSegment other = (QuadToSegment) object;
        // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, which keeps equals
        // consistent with the bit-based hashCode.
        if (Float.compare(x, other.x) != 0) {
            return false;
        }
        return Float.compare(y, other.y) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(y) + (Float.floatToIntBits(x) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReflectiveQuadTo(x=");
        sb.append(x);
        sb.append("");
        return StringBuilders.appendAndClose(sb, y, ')');
    }
}
