/*
 * A singleton Supplier2 whose get returns the FeatureFlags held by a DoubleCheckProvider, which
 * the constructor builds once around a new instance.
 */
package unnamed;

public final class FeatureFlagsSupplier implements Supplier2 {
    public static final FeatureFlagsSupplier INSTANCE = new FeatureFlagsSupplier();

    public final DoubleCheckProvider provider;

    public FeatureFlagsSupplier() {
        FeatureFlags flags = new FeatureFlags();
        provider = new DoubleCheckProvider(flags);
    }

    @Override
    public Object get() {
        // Reads the provider's value field directly and casts it.
        return (FeatureFlags) provider.value;
    }
}
