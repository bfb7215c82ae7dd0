/*
 * Marker interface that extends DescriptorBase and adds no members.
 */
package unnamed;

public interface ServiceMarker extends DescriptorBase {
}
