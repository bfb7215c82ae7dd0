/*
 * Singleton two-argument callback whose accept never returns normally: it throws whatever
 * ErrorFactory.create builds from the first argument and ignores the second. A static block
 * registers a type descriptor when the class loads.
 */
package unnamed;

public final class ExceptionThrower implements ExtendedCallback {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    @Override
    public final void accept(Object first, Object second) {
        throw ErrorFactory.create(first);
    }

    static {
        TypeRegistry.register(ClassDescriptor.of(
                ReflectedType.class,
                ClassDescriptor.arrayOf(
                        ClassDescriptor.of(
                                ReflectedType.class,
                                new IndexArg(1)
                        ),
                        2
                )
        ));
    }
}
