/*
 * Provides a single shared callback whose invoke always throws the exception ExceptionFactory
 * builds from its first argument; the second argument is ignored. Loading the class first
 * registers a descriptor of ReflectedType nested seven deep, with IndexArg(1) innermost and
 * arguments 2 to 7 going outward.
 */
package unnamed;

public final class TypeCheckRegistry implements ExtendedCallback {

    public static final TypeCheckRegistry INSTANCE = new TypeCheckRegistry();

    static {
        ReflectionRegistry.register(ClassDescriptor.of(ReflectedType.class, ClassDescriptor.withArg(ClassDescriptor.of(ReflectedType.class, ClassDescriptor.withArg(ClassDescriptor.of(ReflectedType.class, ClassDescriptor.withArg(ClassDescriptor.of(ReflectedType.class, ClassDescriptor.withArg(ClassDescriptor.of(ReflectedType.class, ClassDescriptor.withArg(ClassDescriptor.of(ReflectedType.class, ClassDescriptor.withArg(ClassDescriptor.of(ReflectedType.class, new IndexArg(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
