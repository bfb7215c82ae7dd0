/*
 * Cross-axis alignment that delegates to a wrapped xr0 alignment.
 */
package unnamed;

public final class VerticalCrossAxisAlignment extends uvb {
    public final xr0 alignment;

    public VerticalCrossAxisAlignment(final xr0 alignment) {
        this.alignment = alignment;
    }

    @Override
    public final int a(final int size, final kz4 layoutDirection) {
        // Passes 0 and size to alignment.a; layoutDirection is ignored, so both directions get the
        // same offset.
        return alignment.a(0, size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VerticalCrossAxisAlignment)) return false;
        VerticalCrossAxisAlignment other_ = (VerticalCrossAxisAlignment) other;

        if (!wk4.a(alignment, other_.alignment)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the alignment's float field a, while equality goes through wk4.a on the
        // whole alignment.
        return Float.floatToIntBits(alignment.a);
    }

    @Override
    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + alignment + ")";
    }
}
