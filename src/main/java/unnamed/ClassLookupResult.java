package unnamed;

/**
 * What a class lookup found: the class's descriptor data, to be resolved into a Descriptor.
 */
public final class ClassLookupResult {
    public final Object descriptor;

    public ClassLookupResult(Object descriptor) {
        this.descriptor = descriptor;
    }
}
