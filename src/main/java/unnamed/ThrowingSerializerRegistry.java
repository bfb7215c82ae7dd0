/*
 * A callback whose reject always throws the error that ErrorFactory.unsupported builds for the
 * target. Loading the class registers a descriptor made by wrapping AnnotationType four times,
 * with argument indices 1 through 4.
 */
package unnamed;

public final class ThrowingSerializerRegistry implements ExtendedCallback {
    public static final ThrowingSerializerRegistry INSTANCE = new ThrowingSerializerRegistry();

    static {
        ClassDescriptor descriptor = ClassDescriptor.wrap(AnnotationType.class, new ArgumentMarker(1));
        descriptor = ClassDescriptor.wrap(AnnotationType.class, ReflectionRegistry.withIndex(descriptor, 2));
        descriptor = ClassDescriptor.wrap(AnnotationType.class, ReflectionRegistry.withIndex(descriptor, 3));
        ReflectionRegistry.register(ClassDescriptor.wrap(AnnotationType.class, ReflectionRegistry.withIndex(descriptor, 4)));
    }

    @Override
    public final void reject(Object target, Object value) {
        throw ErrorFactory.unsupported(target);
    }
}
