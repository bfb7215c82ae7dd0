/*
 * Implements ExtendedCallback with a handle method that never returns normally: it throws what
 * ErrorFactory.createException builds from the first argument and ignores the second. Loading the
 * class registers a nested binding chain for RegisteredType.
 */
package unnamed;

/**
 * Handler that always throws.
 */

public final class FailingTypeHandler implements ExtendedCallback {
    public static final FailingTypeHandler INSTANCE = new FailingTypeHandler();

    static {
        Class<RegisteredType> first = RegisteredType.class;
        Class<RegisteredType> second = RegisteredType.class;
        Class<RegisteredType> third = RegisteredType.class;
        Class<RegisteredType> fourth = RegisteredType.class;
        Class<RegisteredType> fifth = RegisteredType.class;
        // Six bind calls on the same RegisteredType class nest inside one another: the innermost
        // binds the seed made with 1, and each enclosing wrap adds the next number, 2 through 6.
        BindingChain.register(TypeBindings.bind(RegisteredType.class,
                BindingChain.wrap(TypeBindings.bind(fifth,
                BindingChain.wrap(TypeBindings.bind(fourth, BindingChain.wrap(TypeBindings.bind(third, BindingChain.wrap(TypeBindings.bind(second, BindingChain.wrap(TypeBindings.bind(first, new TypeBindingSeed(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void handle(Object value, Object other) {
        throw ErrorFactory.createException(value);
    }
}
