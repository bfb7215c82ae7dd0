/*
 * Stateless singleton callback whose accept throws the error ErrorFactory builds for its first
 * argument and ignores the second; loading the class also registers a descriptor.
 */
package unnamed;

public final class ThrowingVisitor2 implements ExtendedCallback {

    public static final ThrowingVisitor2 INSTANCE = new ThrowingVisitor2();

    static {
        // Builds five ReflectedType descriptors nested innermost-first, indexed 1 through 5 from
        // the inside out, and registers the outermost one.
        DescriptorRegistry.register(ClassDescriptor.of(ReflectedType.class, ClassDescriptor.indexed(ClassDescriptor.of(ReflectedType.class, ClassDescriptor.indexed(ClassDescriptor.of(ReflectedType.class, ClassDescriptor.indexed(ClassDescriptor.of(ReflectedType.class, ClassDescriptor.indexed(ClassDescriptor.of(ReflectedType.class, new IndexArg(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.ExtendedCallback
    public final void accept(Object reflectedType, Object obj) {
        throw ErrorFactory.errorFor(reflectedType);
    }
}
