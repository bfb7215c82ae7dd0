/*
 * Two rotation directions: ordinal 0 is counterclockwise and ordinal 1 is clockwise.
 */
package unnamed;

public enum RotationDirection {
    CounterClockwise,
    Clockwise
}
