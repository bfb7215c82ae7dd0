package unnamed;

/**
 * A callback that always fails: handle throws, built from the first argument, and ignores the
 * second.
 */
public final class ThrowingHandler5 implements ExtendedCallback {
    public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

    static {
        // Registers BoundType bindings at positions 2, 3 and 4 on top of the base one.
        BindingChain.register(TypeBinding.bind(BoundType.class, BindingChain.append(TypeBinding.bind(BoundType.class, BindingChain.append(TypeBinding.bind(BoundType.class, BindingChain.append(TypeBinding.bind(BoundType.class, new IndexedFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object value, Object other) {
        // Never returns normally, so callers must not route expected values here.
        throw ErrorFactory.unexpected(value);
    }
}
