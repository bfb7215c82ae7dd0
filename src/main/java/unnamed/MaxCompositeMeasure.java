/*
 * Combines two intrinsic measures by taking the larger answer to each query, so the composite is
 * at least as large as either part in every dimension.
 */
package unnamed;

public final class MaxCompositeMeasure implements IntrinsicMeasure {

    public final IntrinsicMeasure first;
    public final IntrinsicMeasure second;

    public MaxCompositeMeasure(IntrinsicMeasure a, IntrinsicMeasure b) {
        this.first = a;
        this.second = b;
    }

    @Override
    public int maxWidth(final UnitConverter unitConverter, final TextLayoutDirection text) {
        // For example, widths of 120 from first and 80 from second give 120.
        return Math.max(this.first.maxWidth(unitConverter, text), this.second.maxWidth(unitConverter, text));
    }

    @Override
    public int minIntrinsicWidth(final UnitConverter unitConverter) {
        return Math.max(this.first.minIntrinsicWidth(unitConverter), this.second.minIntrinsicWidth(unitConverter));
    }

    @Override
    public int minIntrinsicHeight(final UnitConverter unitConverter) {
        return Math.max(this.first.minIntrinsicHeight(unitConverter), this.second.minIntrinsicHeight(unitConverter));
    }

    @Override
    public int maxHeight(final UnitConverter unitConverter, final TextLayoutDirection text) {
        return Math.max(this.first.maxHeight(unitConverter, text), this.second.maxHeight(unitConverter, text));
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MaxCompositeMeasure)) {
            return false;
        }
        final MaxCompositeMeasure other = (MaxCompositeMeasure)o;
        // Order matters: (a, b) equals (b, a) only when the parts match pairwise.
        return ObjectsUtil.areEqual((Object)other.first, (Object)this.first) && ObjectsUtil.areEqual((Object) other.second, (Object)this.second);
    }

    @Override
    public int hashCode() {
        // 31 * second + first, consistent with the pairwise equals.
        return this.second.hashCode() * 31 + this.first.hashCode();
    }

    @Override
    public String toString() {
        // Joins the two parts inside parentheses with no separator.
        return "(" + this.first + "" + this.second + ")";
    }
}
