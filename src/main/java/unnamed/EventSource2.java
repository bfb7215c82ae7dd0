/*
 * Marker interface that only extends BaseEventSource and adds no members.
 */
package unnamed;

public interface EventSource2 extends BaseEventSource {}
