/*
 * Exposes a layout's packed size, density converter and layout direction together.
 */
package unnamed;

public interface LayoutScope {

    public long getSize();
    public UnitConverter getDensity();
    public androidx.compose.ui.unit.LayoutDirection getLayoutDirection();
}
