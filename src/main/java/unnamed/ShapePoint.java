/*
 * Plain mutable point with float x and y and an int count, with no behaviour of its own.
 */
package unnamed;

public final class ShapePoint {
    public float x;
    public float y;
    public int count;
}
