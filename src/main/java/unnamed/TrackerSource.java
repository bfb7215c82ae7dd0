/*
 * Interface for types that supply a Tracker while also being a TypeAliasDescriptorBase and a
 * ListenerBase.
 */
package unnamed;

public interface TrackerSource extends TypeAliasDescriptorBase, ListenerBase {
    Tracker getTracker();
}
