/*
 * Callback singleton that always throws an error built from its first argument. Its static block
 * registers a class description with the reflection registry when the class is initialized.
 */
package unnamed;

public final class ThrowingBiConsumer4 implements ExtendedCallback {
    public static final ThrowingBiConsumer4 INSTANCE = new ThrowingBiConsumer4();

    static {
        Class<ReflectedType> registeredClass = ReflectedType.class;

        // Runs once, when the class is initialized, which happens at the latest when INSTANCE is
        // first used.
        ReflectionRegistry.register(ClassDescriptor.describe(
                ReflectedType.class,
                ClassDescriptor.withDepth(
                        ClassDescriptor.describe(
                                registeredClass,
                                new IndexArg(1)
                        ),
                        2
                )
        ));
    }

    @Override
    public final void rethrow(Object object1, Object object2) {
        // The second argument is ignored, and the method never returns normally.
        throw ErrorFactory.create(object1);
    }

}
