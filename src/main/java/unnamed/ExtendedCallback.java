/*
 * Marker interface that adds no members to BaseCallback2.
 */
package unnamed;

public interface ExtendedCallback extends BaseCallback2 {}
