/*
 * Two-argument callback that refuses every call: accept always throws the error that
 * ErrorFactory.unexpectedValue builds from its first argument, and one shared INSTANCE is exposed.
 * The static block registers a nested annotation descriptor with ReflectionRegistry when the class
 * loads.
 */
package unnamed;

public final class ThrowingAcceptor implements ExtendedCallback {
    public static final ThrowingAcceptor INSTANCE = new ThrowingAcceptor();

    static {
        ReflectionRegistry.register(ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.withIndex(ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.withIndex(ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.withIndex(ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.withIndex(ClassDescriptor.of(AnnotationType.class, new ArgumentMarker(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.unexpectedValue(obj);
    }
}
