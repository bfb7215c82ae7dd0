/*
 * Adds nothing to MarkerBase; it only tags implementing types.
 */
package unnamed;

public interface Marker2 extends MarkerBase {
}
