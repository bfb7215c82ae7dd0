/*
 * Two-value orientation choice: Vertical (ordinal 0) or Horizontal (ordinal 1).
 */
package unnamed;

public enum Orientation3 {
  Vertical,
  Horizontal,
  ;

  private Orientation3() {}
}
