/*
 * Empty MarkerInterface2 implementation with no state or behaviour.
 */
package unnamed;

public final class PlaceholderImpl implements MarkerInterface2 {
}
