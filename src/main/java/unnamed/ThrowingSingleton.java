package unnamed;

public final class ThrowingSingleton implements PairHandler {
    public static final ThrowingSingleton INSTANCE = new ThrowingSingleton();

    // Builds the binding chain for BoundType once, when the class is loaded.
    static {
        Class<BoundType> type = BoundType.class;
        BindingChain.complete(TypeBindings.bind(BoundType.class, BindingChain.wrap(TypeBindings.bind(type, new BindingFactory(1)), 2)));
    }

    @Override
    public final void handle(Object value, Object other) {
        // Every call throws, whatever the arguments; other is never read.
        throw ErrorFactory.unexpected(value);
    }
}
