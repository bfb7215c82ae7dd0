/*
 * Callback contract for any object that accepts a ShapeAppearanceModel to apply.
 */
package unnamed;

public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
