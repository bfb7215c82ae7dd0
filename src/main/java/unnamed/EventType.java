/*
 * Marker interface that adds no members to BaseType.
 */
package unnamed;

public interface EventType extends BaseType {
}
