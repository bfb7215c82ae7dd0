/*
 * Holds five component shapes ordered from extra small to extra large, with value equality,
 * hashing and text over all five. The constructor always takes extraSmall and extraLarge from
 * DefaultShapes. It takes each of the other three from its argument, or from DefaultShapes when
 * that argument's mask bit is set.
 */
package unnamed;

public final class Shapes {
    public final ComponentShape extraSmall;

    public final ComponentShape small;

    public final ComponentShape medium;
    public final ComponentShape large;
    public final ComponentShape extraLarge;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shapes)) {
            return false;
        }
        Shapes shapes = (Shapes) obj;
        return ObjectChecks.areEqual(this.extraSmall, shapes.extraSmall) && ObjectChecks.areEqual(this.small, shapes.small) && ObjectChecks.areEqual(this.medium, shapes.medium) && ObjectChecks.areEqual(this.large, shapes.large) && ObjectChecks.areEqual(this.extraLarge, shapes.extraLarge);
    }

    /**
     * Calls hashCode on every field directly, so a null shape left in by a clear mask bit throws
     * here.
     */
    public final int hashCode() {
        return this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", extraLarge=" + this.extraLarge + ')';
    }

    // Bits 2, 4 and 8 of the mask select the default for small, medium and large.
    public Shapes(ComponentShape small, ComponentShape medium, ComponentShape large, int mask) {
        // Neither mask bit 1 nor any argument reaches extraSmall or extraLarge; both are always
        // the defaults.
        ComponentShape extraSmall = DefaultShapes.extraSmall;
        // For example, mask 6 sets bits 2 and 4: small and medium become defaults and large keeps
        // the argument. Mask 0 keeps all three arguments, nulls included.
        if ((mask & 2) != 0) {
            small = DefaultShapes.small;
        }
        if ((mask & 4) != 0) {
            medium = DefaultShapes.medium;
        }
        if ((mask & 8) != 0) {
            large = DefaultShapes.large;
        }
        ComponentShape extraLarge = DefaultShapes.extraLarge;
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }
}
