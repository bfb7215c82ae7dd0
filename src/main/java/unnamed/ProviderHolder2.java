/*
 * A singleton supplier whose get returns the value held by a DoubleCheckProvider wrapped around
 * one ProvidedService created in the constructor.
 */
package unnamed;

public final class ProviderHolder2 implements Supplier2 {

    public static final ProviderHolder2 INSTANCE = new ProviderHolder2();

    public final DoubleCheckProvider provider;

    public ProviderHolder2() {
        ProvidedService object = new ProvidedService();
        this.provider = new DoubleCheckProvider(object);
    }

    @Override
    public final Object get() {
        return (ProvidedService) provider.value;
    }
}
