/*
 * A shared setter callback that accepts no writes: set ignores the new value and throws the error
 * ErrorFactory builds for the target object. When the class loads, a static block registers a
 * nested ClassDescriptor chain with ReflectionRegistry.
 */
package unnamed;

public final class UnsupportedSetter implements ExtendedCallback {
    public static final UnsupportedSetter INSTANCE = new UnsupportedSetter();

    @Override
    public void set(Object object, Object new_value) {
        throw ErrorFactory.create(object);
    }

    static {
        // Builds the chain from the inside out: ArgumentMarker(1) is wrapped in four
        // AnnotationType descriptors with indices 2, 3 and 4 applied between them.
        ReflectionRegistry.register(ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.withIndex(ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.withIndex(ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.withIndex(ClassDescriptor.of(AnnotationType.class, new ArgumentMarker(1)), 2)), 3)), 4)));
    }
}
