/*
 * A value key that pairs a Float size with an Easing, compared by both in equals and hashCode.
 */
package unnamed;

import androidx.compose.animation.core.Easing;

public final class SizeKey {

   public final Float size;
   /**
    * This field is not final, so changing it changes equality and hash; don't change it while the
    * key sits in a hash map.
    */
   public Easing config;

    public SizeKey(Float size, Easing config) {
        this.size = size;
        this.config = config;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof SizeKey) {
            SizeKey other2 = (SizeKey) other;
            // A null size throws here, while Intrinsics.areEqual accepts null for config on either
            // side.
            if (other2.size.equals(size) && kotlin.jvm.internal.Intrinsics.areEqual(other2.config, config)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes (size.hashCode()*31)*31 + config.hashCode(); a null config throws here.
        int m = (size.hashCode() * 31);
        return config.hashCode() + (m * 31);
    }
}
