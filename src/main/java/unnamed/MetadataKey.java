package unnamed;

/**
 * Key of an attribute map. Maps compare keys by identity, so each key is created once and shared;
 * the name is only for debugging.
 */
public final class MetadataKey {
    public final String debugString;

    public MetadataKey(String debugString) {
        this.debugString = debugString;
    }

    @Override
    public String toString() {
        return this.debugString;
    }
}
