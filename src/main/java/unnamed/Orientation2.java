/*
 * Two layout orientations, horizontal and vertical, with no extra state.
 */
package unnamed;

public enum Orientation2 {
  HORIZONTAL,
  VERTICAL;

  Orientation2() {
  }
}
