package unnamed;

/**
 * Holds one static ProvidableLocal built from a ValueSupplier created with 11.
 */
public abstract class ProtoDefaults {
    public static final ProvidableLocal defaults;

    static {
        ValueSupplier valueSupplier = new ValueSupplier(11);
        defaults = new ProvidableLocal(valueSupplier);
    }
}
