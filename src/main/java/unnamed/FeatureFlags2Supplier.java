/*
 * A singleton Supplier2 whose get returns the FeatureFlags2 held by a DoubleCheckProvider, which
 * the constructor builds once around a new instance.
 */
package unnamed;

public final class FeatureFlags2Supplier implements Supplier2 {
    public static final FeatureFlags2Supplier INSTANCE = new FeatureFlags2Supplier();

    public final DoubleCheckProvider provider;

    public FeatureFlags2Supplier() {
        FeatureFlags2 source = new FeatureFlags2();
        provider = new DoubleCheckProvider(source);
    }

    @Override
    public Object get() {
        // Reads the provider's value field directly and casts it.
        return (FeatureFlags2) provider.value;
    }
}
