/*
 * Immutable holder pairing a SwitchableHandler with a ConfigHolder, both fixed at construction.
 */
package unnamed;

public final class ResourcePair {

    public final SwitchableHandler first;
    public final ConfigHolder second;

    public ResourcePair(SwitchableHandler first, ConfigHolder second, SizeConverter converter) {
        this.first = first;
        this.second = second;
    }
}
