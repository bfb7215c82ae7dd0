/*
 * Resolves a ConfigBase from a Snapshot and an int delta; NULL_RESOLVER is a shared instance.
 */
package unnamed;

public interface StatefulFactory {
    NullResolver NULL_RESOLVER = new NullResolver();

    ConfigBase resolve(Snapshot snapshot, int delta);
}
