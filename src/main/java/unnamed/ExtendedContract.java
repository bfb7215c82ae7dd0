/*
 * Adds no members to BaseMarker and only tags the types that implement it.
 */
package unnamed;

public interface ExtendedContract extends BaseMarker {
}
