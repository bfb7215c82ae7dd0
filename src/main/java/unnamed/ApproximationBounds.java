/*
 * Immutable pair of lower and upper bounds, either possibly null, compared by value.
 */
package unnamed;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override 
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds that = (ApproximationBounds) other;
        // Intrinsics.areEqual is null-safe, so two null bounds count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lower, that.lower)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.upper, that.upper);
    }

    @Override 
    public final int hashCode() {
        Object obj = this.lower;
        // Null bounds hash as 0, keeping hashCode consistent with equals; e.g. lower hash 2 and a
        // null upper give 62.
        int hashCode = obj != null ? obj.hashCode() : 0;
        Object obj2 = this.upper;
        return (hashCode * 31) + (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override 
    public final String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ")";
    }
}
