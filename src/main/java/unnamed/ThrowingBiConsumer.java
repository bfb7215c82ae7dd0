/*
 * Shared two-argument callback whose accept always throws the error built by Errors.unsupported
 * from its first argument; loading the class also registers a component binding.
 */
package unnamed;

public final class ThrowingBiConsumer implements ExtendedCallback {

    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

    static {
        ModuleRegistry.register(Bindings.bind(BoundComponent.class, new ComponentFactory(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.unsupported(obj);
    }
}
