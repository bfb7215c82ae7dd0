/*
 * The static block builds a nested binding chain of RegisteredType entries. The chain starts from
 * DefaultBinding(1), each outer layer wraps it with an index from 2 up to 6, and the result goes
 * to BindingChain.finish. accept never completes normally: it throws the error that
 * ErrorFactory.create builds from its first argument.
 */
package unnamed;

public final class SerializerRegistry implements ExtendedCallback {
    public static final SerializerRegistry instance = new SerializerRegistry();

    static {
        BindingChain.finish(ClassBinding.of(RegisteredType.class,
                BindingChain.indexed(ClassBinding.of(RegisteredType.class,
                BindingChain.indexed(ClassBinding.of(RegisteredType.class,
                BindingChain.indexed(ClassBinding.of(RegisteredType.class,
                BindingChain.indexed(ClassBinding.of(RegisteredType.class,
                BindingChain.indexed(ClassBinding.of(RegisteredType.class, new DefaultBinding(1)), 2)), 3)), 4)), 5)), 6)));
    }

    public SerializerRegistry() {
        super();
    }

    @Override
    public final void accept(Object object, Object object2) {
        throw ErrorFactory.create(object);
    }
}
