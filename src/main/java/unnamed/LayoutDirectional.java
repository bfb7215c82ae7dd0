/*
 * A unit converter that also reports its layout direction and whether it is provisional.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutDirectional extends UnitConverter {
    boolean isProvisional();

    LayoutDirection getLayoutDirection();
}
